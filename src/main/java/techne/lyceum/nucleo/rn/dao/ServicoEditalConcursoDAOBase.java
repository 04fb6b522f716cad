package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_edital_concurso;

/**
 * Declared abstract, so it is only used through a subclass; all methods here are typed to
 * Ly_edital_concurso through the ServicoDAO type argument.
 */
public abstract class ServicoEditalConcursoDAOBase
    extends ServicoDAO<Ly_edital_concurso> {




	    /**
	     * The stored procedure names used by the execute methods all end with this same table
	     * name.
	     */
	    public String getTabela() {
	        return "LY_EDITAL_CONCURSO";
	    }

	/**
	 * Builds a new list on every call, one DataMap per column with keys nomeColuna, tipoColuna and
	 * tamanhoColuna, in the same column order the stored procedures receive in parameters 2 to 7.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna","CONCURSO");
			coluna.put("tipoColuna","T_CODIGO");
			coluna.put("tamanhoColuna",20);
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna","DESCRICAO");
			coluna.put("tipoColuna","T_ALFALARGE");
			coluna.put("tamanhoColuna",100);
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna","EDITAL");
			coluna.put("tipoColuna","image");
			// EDITAL holds binary content, so its size is given as Integer.MAX_VALUE rather than a
			// character count.
			coluna.put("tamanhoColuna",Integer.MAX_VALUE);
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna","TAMANHO");
			coluna.put("tipoColuna","numeric");
			// The 18 here is matched by the 18-character limit on TAMANHO in validarTamanhoCampos.
			coluna.put("tamanhoColuna",18);
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna","EXTENSAO");
			coluna.put("tipoColuna","T_ALFASMALL_10");
			coluna.put("tamanhoColuna",10);
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna","NOMEARQ");
			coluna.put("tipoColuna","T_ALFALARGE");
			coluna.put("tamanhoColuna",100);
			listaColunas.add(coluna);
		}
		return listaColunas;
	}

    /**
     * For each known key, a catalog entry counts as found when MensagemLyceum.get returns
     * something other than the key itself, and that text is returned; otherwise the hard-coded
     * Portuguese text is used. Example: if the catalog has no entry for the concurso-not-informed
     * key and returns the key, the result is "Campo concurso não informado.".
     */
    public String getErrorMessage(String chave) {
if (chave.equals("lyceum.ly_edital_concurso.cadastro.campo.concurso.nao.informado")) {
            if (! chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo concurso não informado.";
                    }

		if (chave.equals("lyceum.ly_edital_concurso.cadastro.tamanho.campo.concurso.nao.permitido")) {
            if (! chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo concurso não permitido.";
                    }

		if (chave.equals("lyceum.ly_edital_concurso.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (! chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
                    }

		if (chave.equals("lyceum.ly_edital_concurso.cadastro.tamanho.campo.edital.nao.permitido")) {
            if (! chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo edital não permitido.";
                    }

		if (chave.equals("lyceum.ly_edital_concurso.cadastro.tamanho.campo.tamanho.nao.permitido")) {
            if (! chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo tamanho não permitido.";
                    }

		if (chave.equals("lyceum.ly_edital_concurso.cadastro.tamanho.campo.extensao.nao.permitido")) {
            if (! chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo extensao não permitido.";
                    }

		if (chave.equals("lyceum.ly_edital_concurso.cadastro.tamanho.campo.nomearq.nao.permitido")) {
            if (! chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo nomearq não permitido.";
                    }

		if (chave.equals("lyceum.ly_edital_concurso.cadastro.editalconcurso.nao.cadastrado")) {
            if (! chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "EditalConcurso não cadastrado.";
                    }

		if (chave.equals("lyceum.ly_edital_concurso.cadastro.editalconcurso.ja.cadastrado")) {
            if (! chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "EditalConcurso já cadastrado.";
                    }

		// This key and the next are the ones validarForeignKeyFkLyEditalConcLyConcu forms by
		// inserting the lower-cased operation name, so they match when that name is INSERCAO or
		// ALTERACAO.
		if (chave.equals("lyceum.ly_edital_concurso.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.editalconcurso")) {
            if (! chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Concurso associado a EditalConcurso.";
                    }

		if (chave.equals("lyceum.ly_edital_concurso.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.editalconcurso")) {
            if (! chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Concurso associado a EditalConcurso.";
                    }

  		// Keys not listed above come back unchanged, so the caller sees the raw key as the
  		// message.
  		return chave;
    }



    /**
     * Concurso is the only field required here; when Validacoes.ehNullOuVazio reports it, the
     * not-informed message is thrown.
     */
    protected void validarNull(Ly_edital_concurso entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getConcurso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_edital_concurso.cadastro.campo.concurso.nao.informado"));
	}


    /**
     * Limits mirror tamanhoColuna in getDefinicaoColunas; a null field is skipped, so only values
     * that are present are measured.
     */
    protected void validarTamanhoCampos(Ly_edital_concurso entidade) {

		if (entidade.getConcurso()!= null && entidade.getConcurso().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_edital_concurso.cadastro.tamanho.campo.concurso.nao.permitido"));

		if (entidade.getDescricao()!= null && entidade.getDescricao().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_edital_concurso.cadastro.tamanho.campo.descricao.nao.permitido"));

		// TAMANHO is measured by the length of its decimal text, sign included. Example:
		// 999999999999999999 (18 digits) passes, 1000000000000000000 (19 characters) is rejected,
		// and -99999999999999999 is 18 characters and passes.
		if (entidade.getTamanho()!= null && entidade.getTamanho().toString().length() > 18)
			throw new LyceumException(getErrorMessage("lyceum.ly_edital_concurso.cadastro.tamanho.campo.tamanho.nao.permitido"));

		if (entidade.getExtensao()!= null && entidade.getExtensao().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_edital_concurso.cadastro.tamanho.campo.extensao.nao.permitido"));

		if (entidade.getNomearq()!= null && entidade.getNomearq().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_edital_concurso.cadastro.tamanho.campo.nomearq.nao.permitido"));

	}



    /**
     * Insert checks the new entity, delete checks the old one, update checks both. Any other
     * operation passes without checks. The null check runs first, so a missing concurso is
     * reported before any length problem.
     */
    protected void validarCampos(Ly_edital_concurso entidadeVelha, Ly_edital_concurso entidadeNova, OperacaoDAO operacao) {
 		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
    }



    /*      Início das Validações das Chaves Primárias              */
    protected void validarPrimaryKey(Ly_edital_concurso entidadeVelha, Ly_edital_concurso entidadeNova, OperacaoDAO operacao) {
        // Delete requires a non-null primary key that exists in the repository, so a null key is
        // rejected as not registered.
        if (operacao == OperacaoDAO.REMOCAO) {
            if ((entidadeVelha.getPK() == null) ||
                    (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_edital_concurso.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_edital_concurso.cadastro.editalconcurso.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update, a null new key skips the lookup; only a non-null key that is absent is
            // rejected.
            if ((entidadeNova.getPK() != null) &&
                    (!getRepositorio().existePK(entidadeNova.getPK(), Ly_edital_concurso.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_edital_concurso.cadastro.editalconcurso.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.INSERCAO) {
            // On insert, only a key already present is rejected; a null key passes this check.
            if ((entidadeNova.getPK() != null) &&
                    (getRepositorio().existePK(entidadeNova.getPK(), Ly_edital_concurso.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_edital_concurso.cadastro.editalconcurso.ja.cadastrado"));
            }
        }
    }

    /*      Fim das Validações das Chaves Primárias                */



    /*      Início das Validações da Foreign Key                    */

	protected void validarForeignKeyFkLyEditalConcLyConcu(Ly_edital_concurso entidadeVelha,
		Ly_edital_concurso entidadeNova, OperacaoDAO operacao) {
		// Only insert and update are checked against LY_CONCURSO; delete passes through.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null concurso skips the lookup here; validarNull is what rejects a missing value.
			if (entidadeNova.getConcurso() == null) {
				return;
			}
	        if (operacao == OperacaoDAO.ALTERACAO) {
				// concurso inalterado: a referência já foi validada antes
				if (entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())) {
                    return;
                }
            }
			// Existence query with the named parameter :concurso, bound from the map below; any
			// matching row is enough.
			String query = " SELECT DISTINCT 1 FROM LY_CONCURSO WHERE  LY_CONCURSO.CONCURSO = :concurso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeNova.getConcurso());
			if  ((!getRepositorio().existeRegistroSql(query.toString(), params))) {
				// The message key embeds the lower-cased operation name, picking either the insert
				// or the update text in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_edital_concurso.cadastro."+
					operacao.toString().toLowerCase()+".nao.permitida.nao.existe.concurso.associado.a.editalconcurso"));
			}
		}
    }

	 /**
	  * Entry point for reference checks; it delegates to the only foreign key check, for
	  * LY_CONCURSO.
	  */
	 protected void validarForeignKey(Ly_edital_concurso entidadeVelha, Ly_edital_concurso entidadeNova,
		 OperacaoDAO operacao) {
		this.validarForeignKeyFkLyEditalConcLyConcu(entidadeVelha, entidadeNova, operacao);
	 }

    /*      Fim das Validações da Foreign Key                      */


	@Override
    protected String executePrI(Ly_edital_concurso entidade) {
        // Pre-insert procedure. When existeEP reports it absent, null is returned and nothing
        // runs; otherwise the result is whatever the procedure writes to parameter 1.
        if (!existeEP("a_APrI_LY_EDITAL_CONCURSO"))
            return null;
        // Only the statement is closed by the try block; the connection obtained here is not
        // closed in this method.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EDITAL_CONCURSO(?,?,?,?,?,?,?)}")) {
            // Layout: 1 is the error output, 2 to 7 are the entity columns in table order.
            // The error slot is sent as null and read back after execution.
            stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBytes(4, entidade.getEdital());
			// TAMANHO is sent as a whole-number BigDecimal built from longValue; a null value is
			// sent as SQL null.
			stmt.setBigDecimal(5, entidade.getTamanho() !=null? new BigDecimal(entidade.getTamanho().longValue()):null);
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getNomearq());
            // Parameters 2 to 7 are registered as outputs as well, so the procedure can rewrite
            // the row before it is inserted.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);

			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.execute();
            erro = stmt.getString(1);
            // Every field of the entity is overwritten with the procedure's output, including
            // values it did not change.
            entidade.setConcurso(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setEdital(stmt.getBytes(4));
			// getObject is checked first because JDBC getLong returns 0 for SQL NULL, which would
			// turn a missing TAMANHO into zero.
			entidade.setTamanho(stmt.getObject(5) == null ? null : stmt.getLong(5));
			entidade.setExtensao(stmt.getString(6));
			entidade.setNomearq(stmt.getString(7));

		} catch (SQLException e) {
            // Any SQLException is rethrown as TechneApplicationException carrying only the driver
            // message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
            return erro;
    }

    @Override
    protected String executePoI(Ly_edital_concurso entidade) {
        // Post-insert procedure with the same seven-parameter layout as the pre-insert one; only
        // the error slot is read back, so the entity is not modified.
        if (!existeEP("a_APoI_LY_EDITAL_CONCURSO"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EDITAL_CONCURSO(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBytes(4, entidade.getEdital());
			stmt.setBigDecimal(5, entidade.getTamanho() !=null? new BigDecimal(entidade.getTamanho().longValue()):null);
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getNomearq());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
            return erro;
    }

    @Override
    protected String executePrU(Ly_edital_concurso entidadeNova, Ly_edital_concurso entidadeVelha) {
        // Pre-update procedure. Parameter 1 is the error slot, 2 to 7 the old row and 8 to 13 the
        // new row, even though the method takes the new entity first.
        if (!existeEP("a_APrU_LY_EDITAL_CONCURSO"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EDITAL_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setBytes(4, entidadeVelha.getEdital());
			stmt.setBigDecimal(5, entidadeVelha.getTamanho() !=null? new BigDecimal(entidadeVelha.getTamanho().longValue()):null);
			stmt.setString(6, entidadeVelha.getExtensao());
			stmt.setString(7, entidadeVelha.getNomearq());
			stmt.setString(8, entidadeNova.getConcurso());
			stmt.setString(9, entidadeNova.getDescricao());
			stmt.setBytes(10, entidadeNova.getEdital());
			stmt.setBigDecimal(11, entidadeNova.getTamanho() !=null? new BigDecimal(entidadeNova.getTamanho().longValue()):null);
			stmt.setString(12, entidadeNova.getExtensao());
			stmt.setString(13, entidadeNova.getNomearq());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Only the new-row parameters 8 to 13 are registered as outputs; the old row is input
            // only.
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.LONGVARBINARY);

			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.execute();
            erro = stmt.getString(1);
            // The procedure's output overwrites every field of entidadeNova; entidadeVelha is left
            // as passed in.
            entidadeNova.setConcurso(stmt.getString(8));
			entidadeNova.setDescricao(stmt.getString(9));
			entidadeNova.setEdital(stmt.getBytes(10));
			// Same null guard as in executePrI, so SQL NULL stays null instead of becoming 0.
			entidadeNova.setTamanho(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidadeNova.setExtensao(stmt.getString(12));
			entidadeNova.setNomearq(stmt.getString(13));

		} catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
            return erro;
    }

    @Override
    protected String executePoU(Ly_edital_concurso entidadeNova, Ly_edital_concurso entidadeVelha) {
        // Post-update procedure with the thirteen-parameter layout of executePrU, old row before
        // new row; only the error slot is read, so neither entity changes.
        if (!existeEP("a_APoU_LY_EDITAL_CONCURSO"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EDITAL_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setBytes(4, entidadeVelha.getEdital());
			stmt.setBigDecimal(5, entidadeVelha.getTamanho() !=null? new BigDecimal(entidadeVelha.getTamanho().longValue()):null);
			stmt.setString(6, entidadeVelha.getExtensao());
			stmt.setString(7, entidadeVelha.getNomearq());
			stmt.setString(8, entidadeNova.getConcurso());
			stmt.setString(9, entidadeNova.getDescricao());
			stmt.setBytes(10, entidadeNova.getEdital());
			stmt.setBigDecimal(11, entidadeNova.getTamanho() !=null? new BigDecimal(entidadeNova.getTamanho().longValue()):null);
			stmt.setString(12, entidadeNova.getExtensao());
			stmt.setString(13, entidadeNova.getNomearq());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
            return erro;
    }

    @Override
    protected String executePrD(Ly_edital_concurso entidade) {
        // Pre-delete procedure. It uses the same in/out layout as executePrI, so the entity is
        // overwritten with the procedure's output for parameters 2 to 7.
        if (!existeEP("a_APrD_LY_EDITAL_CONCURSO"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EDITAL_CONCURSO(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBytes(4, entidade.getEdital());
			stmt.setBigDecimal(5, entidade.getTamanho() !=null? new BigDecimal(entidade.getTamanho().longValue()):null);
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getNomearq());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.execute();
            erro = stmt.getString(1);
            entidade.setConcurso(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setEdital(stmt.getBytes(4));
			// Null guard as above; getLong alone would report a NULL TAMANHO as 0.
			entidade.setTamanho(stmt.getObject(5) == null ? null : stmt.getLong(5));
			entidade.setExtensao(stmt.getString(6));
			entidade.setNomearq(stmt.getString(7));
			} catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
            return erro;
    }

    @Override
    protected String executePoD(Ly_edital_concurso entidade) {
        // Post-delete procedure: all seven values are sent, only the error slot is read, and the
        // entity is left unchanged.
        if (!existeEP("a_APoD_LY_EDITAL_CONCURSO"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EDITAL_CONCURSO(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBytes(4, entidade.getEdital());
			stmt.setBigDecimal(5, entidade.getTamanho() !=null? new BigDecimal(entidade.getTamanho().longValue()):null);
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getNomearq());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
            // A null here can mean either that the procedure does not exist or that it left its
            // error slot empty.
            return erro;
    }

}
