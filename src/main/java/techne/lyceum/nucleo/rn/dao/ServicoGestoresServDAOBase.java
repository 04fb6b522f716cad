/*
 * Base DAO logic for the LY_GESTORES_SERV table: it describes the table's five columns, checks an
 * entity before insert, update or delete, and wraps optional stored procedures that run before and
 * after each of those operations. The validarCampos, validarPrimaryKey and validarForeignKey
 * overrides receive the old entity, the new entity and an OperacaoDAO value, and each failed check
 * throws LyceumException with text from getErrorMessage. Each execute method first asks existeEP
 * whether its procedure exists and returns null if it does not; otherwise it calls the procedure
 * on the repository connection and returns the error text from parameter 1. The pre-insert,
 * pre-update and pre-delete calls copy the procedure's out values back into the entity, so the
 * entity then holds whatever the procedure wrote.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_gestores_serv;

/**
 * Declared abstract; every shown member is public or protected, so a subclass can override any
 * single check or procedure call.
 */
public abstract class ServicoGestoresServDAOBase extends ServicoDAO<Ly_gestores_serv>{

/**
 * The hardcoded procedure names below end with this same table name but are not built from it, so
 * renaming one does not rename the other.
 */
public String getTabela() { 
		return "LY_GESTORES_SERV";
	} 

	public List<DataMap> getDefinicaoColunas() {
        // Builds one DataMap per column, in table order, with the keys nomeColuna, tipoColuna and
        // tamanhoColuna. A new list is made on every call.
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap coluna;

        coluna  = new DataMap();
        coluna.put("nomeColuna", "CHAVE");
        coluna.put("tipoColuna", "T_NUMERO");
        // The sizes 10, 20, 50, 1 and 1 are the same limits that validarTamanhoCampos enforces, so
        // both places must change together.
        coluna.put("tamanhoColuna", 10);
        listaColunas.add(coluna);

        coluna  = new DataMap();
        coluna.put("nomeColuna", "SERVICO");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);

        coluna  = new DataMap();
        coluna.put("nomeColuna", "E_MAIL");
        coluna.put("tipoColuna", "varchar");
        coluna.put("tamanhoColuna", 50);
        listaColunas.add(coluna);

        coluna  = new DataMap();
        coluna.put("nomeColuna", "PASSOS_ATRASO");
        coluna.put("tipoColuna", "T_SIMNAO");
        coluna.put("tamanhoColuna", 1);
        listaColunas.add(coluna);

        coluna  = new DataMap();
        coluna.put("nomeColuna", "SERVICO_ATRASO");
        coluna.put("tipoColuna", "T_SIMNAO");
        coluna.put("tamanhoColuna", 1);
        listaColunas.add(coluna);

		return listaColunas;

	}

    /**
     * Maps a message key to display text. For each known key it calls MensagemLyceum.get and uses
     * that result unless it equals the key itself; in that case it falls back to the built-in
     * Portuguese sentence. A null key throws NullPointerException at the first equals call.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_gestores_serv.cadastro.campo.chave.nao.informado")) {
            // The lookup runs twice when it succeeds, once for the test and once for the return
            // value.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo chave não informado.";
            }
        } else if (chave.equals("lyceum.ly_gestores_serv.cadastro.tamanho.campo.chave.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo chave não permitido.";
            }
        } else if (chave.equals("lyceum.ly_gestores_serv.cadastro.campo.servico.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo servico não informado.";
            }
        } else if (chave.equals("lyceum.ly_gestores_serv.cadastro.tamanho.campo.servico.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo servico não permitido.";
            }
        } else if (chave.equals("lyceum.ly_gestores_serv.cadastro.campo.e_mail.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo e_mail não informado.";
            }
        } else if (chave.equals("lyceum.ly_gestores_serv.cadastro.tamanho.campo.e_mail.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo e_mail não permitido.";
            }
        } else if (chave.equals("lyceum.ly_gestores_serv.cadastro.campo.passos_atraso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo passos_atraso não informado.";
            }
        } else if (chave.equals("lyceum.ly_gestores_serv.cadastro.tamanho.campo.passos_atraso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo passos_atraso não permitido.";
            }
        } else if (chave.equals("lyceum.ly_gestores_serv.cadastro.campo.servico_atraso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo servico_atraso não informado.";
            }
        } else if (chave.equals("lyceum.ly_gestores_serv.cadastro.tamanho.campo.servico_atraso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo servico_atraso não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_gestores_serv.cadastro.gestoresserv.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "GestoresServ não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_gestores_serv.cadastro.gestoresserv.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "GestoresServ já cadastrado.";
            }
        } 

				else if (chave.equals("lyceum.ly_gestores_serv.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.gestoresserv")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe TabelaServicos associado a GestoresServ.";
            }
        }

        else if (chave.equals("lyceum.ly_gestores_serv.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.gestoresserv")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe TabelaServicos associado a GestoresServ.";
            }
        } 



												else {
        	// An unknown key is returned unchanged, so a misspelled key shows up to the user as
        	// the raw key string.
        	return chave;
        }		
    
    }

	/**
	 * Checks the required fields in a fixed order and throws on the first one that is null or
	 * empty, so only one missing field is reported per call.
	 */
	protected void validarNull(Ly_gestores_serv entidade, boolean validaIdentity) {


	   	// The key is required only when validaIdentity is true. validarCampos passes false on
	   	// insert, so a row can be inserted without a key, and the pre-insert procedure keeps a
	   	// null key as null.
	   	if (Validacoes.ehNullOuVazio(entidade.getChave())&& validaIdentity)
	        throw new LyceumException(this.getErrorMessage("lyceum.ly_gestores_serv.cadastro.campo.chave.nao.informado"));

	   	if (Validacoes.ehNullOuVazio(entidade.getServico()))
	        throw new LyceumException(this.getErrorMessage("lyceum.ly_gestores_serv.cadastro.campo.servico.nao.informado"));

	   	if (Validacoes.ehNullOuVazio(entidade.getE_mail()))
	        throw new LyceumException(this.getErrorMessage("lyceum.ly_gestores_serv.cadastro.campo.e_mail.nao.informado"));

	   	if (Validacoes.ehNullOuVazio(entidade.getPassos_atraso()))
	        throw new LyceumException(this.getErrorMessage("lyceum.ly_gestores_serv.cadastro.campo.passos_atraso.nao.informado"));

	   	if (Validacoes.ehNullOuVazio(entidade.getServico_atraso()))
	        throw new LyceumException(this.getErrorMessage("lyceum.ly_gestores_serv.cadastro.campo.servico_atraso.nao.informado"));

	} 

	/**
	 * Rejects values longer than the column sizes from getDefinicaoColunas. Null fields pass here
	 * because validarNull has already dealt with them.
	 */
	protected void validarTamanhoCampos(Ly_gestores_serv entidade) {

	   	// The key is measured by its decimal text, so a minus sign counts as well: 12345678901 has
	   	// 11 characters and is rejected, while -123456789 has 10 characters and passes.
	   	if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) 
		        throw new LyceumException(this.getErrorMessage("lyceum.ly_gestores_serv.cadastro.tamanho.campo.chave.nao.permitido"));

	   	if (entidade.getServico() != null && entidade.getServico().length() > 20) 
		        throw new LyceumException(this.getErrorMessage("lyceum.ly_gestores_serv.cadastro.tamanho.campo.servico.nao.permitido"));

	   	if (entidade.getE_mail() != null && entidade.getE_mail().length() > 50) 
		        throw new LyceumException(this.getErrorMessage("lyceum.ly_gestores_serv.cadastro.tamanho.campo.e_mail.nao.permitido"));

	   	// These flag columns allow one character only; for example, a value of "SS" has length 2
	   	// and is rejected.
	   	if (entidade.getPassos_atraso() != null && entidade.getPassos_atraso().length() > 1) 
		        throw new LyceumException(this.getErrorMessage("lyceum.ly_gestores_serv.cadastro.tamanho.campo.passos_atraso.nao.permitido"));

	   	if (entidade.getServico_atraso() != null && entidade.getServico_atraso().length() > 1) 
		        throw new LyceumException(this.getErrorMessage("lyceum.ly_gestores_serv.cadastro.tamanho.campo.servico_atraso.nao.permitido"));

	} 

	@Override
	protected void validarCampos(Ly_gestores_serv entidadeVelha, Ly_gestores_serv entidadeNova,	OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {	
				validarNull(entidadeNova, false);		
				validarTamanhoCampos(entidadeNova);		
		} else if (operacao == OperacaoDAO.REMOCAO) {
				validarNull(entidadeVelha, true);		
				validarTamanhoCampos(entidadeVelha);		
		 } else if (operacao == OperacaoDAO.ALTERACAO) {	
				validarNull(entidadeNova, true);		
				validarTamanhoCampos(entidadeNova);		
				validarNull(entidadeVelha, true);		
				validarTamanhoCampos(entidadeVelha);		
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_gestores_serv entidadeVelha, Ly_gestores_serv entidadeNova,	OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_gestores_serv.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_gestores_serv.cadastro.gestoresserv.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_gestores_serv.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_gestores_serv.cadastro.gestoresserv.nao.cadastrado"));
			}
		}
	}

	/**
	 * Requires the entity's servico to exist in LY_TABELA_SERVICOS on insert and update. A null
	 * servico skips the check, although validarNull rejects null before this point when
	 * validarCampos runs first.
	 */
	protected void validarForeignKeyFkLyTabservGestserv(Ly_gestores_serv entidadeVelha, Ly_gestores_serv entidadeNova,	OperacaoDAO operacao) {

			if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getServico() == null) 
				return;

			// on update, the check is only needed when the service changed
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getServico().equals(entidadeVelha.getServico()))
				return;
					
				// DISTINCT 1 returns at most one row; only whether any row exists matters. The
				// value is passed through the named :servico parameter in the map, not joined into
				// the SQL text.
				String query = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE  LY_TABELA_SERVICOS.SERVICO = :servico ";
				Map<String, Object> params = new HashMap<String, Object>();
	
				params.put("servico", entidadeNova.getServico());
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
					// The message key is built from the lowercased operation name. For it to match
					// one of the two keys in getErrorMessage, INSERCAO must render as insercao and
					// ALTERACAO as alteracao.
					throw new LyceumException(getErrorMessage("lyceum.ly_gestores_serv.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tabelaservicos.associado.a.gestoresserv"));
				}
			}
	}

	@Override
	protected void validarForeignKey(Ly_gestores_serv entidadeVelha, Ly_gestores_serv entidadeNova,	OperacaoDAO operacao) {
		validarForeignKeyFkLyTabservGestserv(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_gestores_serv entidade) {

		if(!this.existeEP("a_APrI_LY_GESTORES_SERV"))
			return null;

		// Only the statement is closed by try-with-resources; the connection from the repository
		// is left open.
		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GESTORES_SERV(?,?,?,?,?,?)}")) {
			stmt.setString( 1,null);
			// The key travels as a NUMERIC BigDecimal built from the entity's key, and null stays
			// SQL NULL.
			stmt.setBigDecimal( 2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString( 3, entidade.getServico());
			stmt.setString( 4, entidade.getE_mail());
			stmt.setString( 5, entidade.getPassos_atraso());
			stmt.setString( 6, entidade.getServico_atraso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.CHAR);
			stmt.registerOutParameter(6, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// A key that goes in as null comes back as null, for the database to number.
			entidade.setChave(stmt.getObject(2) == null ? null : stmt.getLong(2));
			entidade.setServico(stmt.getString(3));
			entidade.setE_mail(stmt.getString(4));
			entidade.setPassos_atraso(stmt.getString(5));
			entidade.setServico_atraso(stmt.getString(6));
			// A null or empty return here means only that the procedure set no error text; the
			// caller decides what a non-empty value does.
			return erro;
		} catch (SQLException e) {
			 // Any SQLException, whatever its error code, is rethrown as
			 // TechneApplicationException with the driver's message. Both branches do the same
			 // thing.
			 if (e.getErrorCode() > 50000) {
				 throw new TechneApplicationException(e.getMessage());
			 } else {
				 throw new TechneApplicationException(e.getMessage());
			 }
		}
	}

	@Override
	protected String executePoI(Ly_gestores_serv entidade) {

		if(!this.existeEP("a_APoI_LY_GESTORES_SERV"))
			return null;

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GESTORES_SERV(?,?,?,?,?,?)}")) {
			stmt.setString( 1,null);
			stmt.setBigDecimal( 2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString( 3, entidade.getServico());
			stmt.setString( 4, entidade.getE_mail());
			stmt.setString( 5, entidade.getPassos_atraso());
			stmt.setString( 6, entidade.getServico_atraso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			 if (e.getErrorCode() > 50000) {
				 throw new TechneApplicationException(e.getMessage());
			 } else {
				 throw new TechneApplicationException(e.getMessage());
			 }
		}
	}

	@Override
	protected String executePrU(Ly_gestores_serv entidadeNova, Ly_gestores_serv entidadeVelha) {

		if(!this.existeEP("a_APrU_LY_GESTORES_SERV"))
			return null;

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GESTORES_SERV(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString( 1,null);
			stmt.setBigDecimal( 2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString( 3, entidadeVelha.getServico());
			stmt.setString( 4, entidadeVelha.getE_mail());
			stmt.setString( 5, entidadeVelha.getPassos_atraso());
			stmt.setString( 6, entidadeVelha.getServico_atraso());
			stmt.setBigDecimal( 7, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString( 8, entidadeNova.getServico());
			stmt.setString( 9, entidadeNova.getE_mail());
			stmt.setString( 10, entidadeNova.getPassos_atraso());
			stmt.setString( 11, entidadeNova.getServico_atraso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.CHAR);
			stmt.registerOutParameter(11, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Unlike the pre-insert call, the key is read with getLong alone, which under JDBC
			// gives 0 when the out value is SQL NULL.
			entidadeNova.setChave(stmt.getLong(7));
			entidadeNova.setServico(stmt.getString(8));
			entidadeNova.setE_mail(stmt.getString(9));
			entidadeNova.setPassos_atraso(stmt.getString(10));
			entidadeNova.setServico_atraso(stmt.getString(11));
			return erro;
		} catch (SQLException e) {
			 if (e.getErrorCode() > 50000) {
				 throw new TechneApplicationException(e.getMessage());
			 } else {
				 throw new TechneApplicationException(e.getMessage());
			 }
		}
	}

	@Override
	protected String executePoU(Ly_gestores_serv entidadeNova, Ly_gestores_serv entidadeVelha) {

		if(!this.existeEP("a_APoU_LY_GESTORES_SERV"))
			return null;

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GESTORES_SERV(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString( 1,null);
			stmt.setBigDecimal( 2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString( 3, entidadeVelha.getServico());
			stmt.setString( 4, entidadeVelha.getE_mail());
			stmt.setString( 5, entidadeVelha.getPassos_atraso());
			stmt.setString( 6, entidadeVelha.getServico_atraso());
			stmt.setBigDecimal( 7, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString( 8, entidadeNova.getServico());
			stmt.setString( 9, entidadeNova.getE_mail());
			stmt.setString( 10, entidadeNova.getPassos_atraso());
			stmt.setString( 11, entidadeNova.getServico_atraso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			 if (e.getErrorCode() > 50000) {
				 throw new TechneApplicationException(e.getMessage());
			 } else {
				 throw new TechneApplicationException(e.getMessage());
			 }
		}
	}
	@Override
	protected String executePrD(Ly_gestores_serv entidade) {
		if(!this.existeEP("a_APrD_LY_GESTORES_SERV"))
			return null;

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GESTORES_SERV(?,?,?,?,?,?)}")) {
			stmt.setString( 1,null);
			stmt.setBigDecimal( 2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString( 3, entidade.getServico());
			stmt.setString( 4, entidade.getE_mail());
			stmt.setString( 5, entidade.getPassos_atraso());
			stmt.setString( 6, entidade.getServico_atraso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.CHAR);
			stmt.registerOutParameter(6, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// As in the pre-update call, getLong gives 0 for a NULL key rather than null.
			entidade.setChave(stmt.getLong(2));
			entidade.setServico(stmt.getString(3));
			entidade.setE_mail(stmt.getString(4));
			entidade.setPassos_atraso(stmt.getString(5));
			entidade.setServico_atraso(stmt.getString(6));
			return erro;
		} catch (SQLException e) {
			 if (e.getErrorCode() > 50000) {
				 throw new TechneApplicationException(e.getMessage());
			 } else {
				 throw new TechneApplicationException(e.getMessage());
			 }
		}
	}

	@Override
	protected String executePoD(Ly_gestores_serv entidade) {

		if(!this.existeEP("a_APoD_LY_GESTORES_SERV"))
			return null;

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GESTORES_SERV(?,?,?,?,?,?)}")) {
			stmt.setString( 1,null);
			stmt.setBigDecimal( 2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString( 3, entidade.getServico());
			stmt.setString( 4, entidade.getE_mail());
			stmt.setString( 5, entidade.getPassos_atraso());
			stmt.setString( 6, entidade.getServico_atraso());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			 if (e.getErrorCode() > 50000) {
				 throw new TechneApplicationException(e.getMessage());
			 } else {
				 throw new TechneApplicationException(e.getMessage());
			 }
		}
	}

}
