/*
 * Describes the three columns of the LY_LAYOUT_IMP_LINHAS table (LAYOUT, LINHA, CARACTERES),
 * validates a Ly_layout_imp_linhas entity before insertion, alteration or removal, and wraps
 * optional database procedures that run before and after each of those operations. The overridden
 * validarCampos, validarPrimaryKey and validarForeignKey hooks check required fields, field sizes,
 * primary-key existence and the LAYOUT reference to LY_LAYOUT_IMPORTACAO, raising LyceumException
 * with text from getErrorMessage. The execute* methods share one pattern: skip if the procedure is
 * absent, bind the entity's fields, use parameter 1 as an error text output, and return that text;
 * the "Pr" variants also copy procedure outputs back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_layout_imp_linhas;

/**
 * Abstract base bound to Ly_layout_imp_linhas; the validation and procedure hooks below override
 * ServicoDAO methods, so all persistence flow for this table passes through them.
 */
public abstract class ServicoLayoutImpLinhasDAOBase extends ServicoDAO<Ly_layout_imp_linhas> {
	
	public String getTabela() {
		return "LY_LAYOUT_IMP_LINHAS";
	}
	
	/**
	 * Builds column metadata as one DataMap per column, each holding name, type tag and size; the
	 * sizes 15, 3 and 255 are the same limits enforced by validarTamanhoCampos, so a change to one
	 * should be mirrored in the other.
	 */
	public List<DataMap> getDefinicaoColunas() {
    	List<DataMap> listaColunas = new ArrayList<>();
		DataMap coluna;	
		// campo : layout
		coluna = new DataMap();
		coluna.put("nomeColuna","LAYOUT");
        coluna.put("tipoColuna","T_ALFASMALL");
		coluna.put("tamanhoColuna",15);
        listaColunas.add(coluna);
		// campo : linha
		coluna = new DataMap();
		coluna.put("nomeColuna","LINHA");
        coluna.put("tipoColuna","T_NUMERO_PEQUENO");
		coluna.put("tamanhoColuna",3);
        listaColunas.add(coluna);
		// campo : caracteres
		coluna = new DataMap();
		coluna.put("nomeColuna","CARACTERES");
        coluna.put("tipoColuna","T_ALFA_HUGE");
		coluna.put("tamanhoColuna",255);
        listaColunas.add(coluna);
		return listaColunas;
	}
	
	
	
	/**
	 * Resolves a message key by asking MensagemLyceum; a result equal to the key itself is treated
	 * as "no translation" and the built-in Portuguese text is used instead. A key not listed here
	 * is returned unchanged, and a null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_layout_imp_linhas.cadastro.campo.layout.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo layout não informado.";
		}
		if (chave.equals("lyceum.ly_layout_imp_linhas.cadastro.tamanho.campo.layout.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo layout não permitido.";
		}
		if (chave.equals("lyceum.ly_layout_imp_linhas.cadastro.campo.linha.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo linha não informado.";
		}
		if (chave.equals("lyceum.ly_layout_imp_linhas.cadastro.tamanho.campo.linha.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo linha não permitido.";
		}
		if (chave.equals("lyceum.ly_layout_imp_linhas.cadastro.campo.caracteres.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo caracteres não informado.";
		}
		if (chave.equals("lyceum.ly_layout_imp_linhas.cadastro.tamanho.campo.caracteres.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo caracteres não permitido.";
		}
		if (chave.equals("lyceum.ly_layout_imp_linhas.cadastro.layoutimplinhas.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "LayoutImpLinhas não cadastrado.";
		}
		if (chave.equals("lyceum.ly_layout_imp_linhas.cadastro.layoutimplinhas.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "LayoutImpLinhas já cadastrado.";
		}
		// This key and the next are not written literally by any caller here;
		// validarForeignKeyFkLoutImpLinLoutImp composes them from operacao.toString() in lower
		// case, so they match only when that text is "insercao" or "alteracao", otherwise the
		// composed key itself is returned.
		if (chave.equals("lyceum.ly_layout_imp_linhas.cadastro.insercao.nao.permitida.nao.existe.layoutimportacao.associado.a.layoutimplinhas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe LayoutImportacao associado a LayoutImpLinhas.";
		}
		if (chave.equals("lyceum.ly_layout_imp_linhas.cadastro.alteracao.nao.permitida.nao.existe.layoutimportacao.associado.a.layoutimplinhas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe LayoutImportacao associado a LayoutImpLinhas.";
		}
		return chave;
	}

	/**
	 * Checks layout, linha and caracteres in that order with Validacoes.ehNullOuVazio and throws
	 * on the first one rejected, so only one missing field is reported per call.
	 */
	protected void validarNull( Ly_layout_imp_linhas entidade, boolean validaIdentity ) {
		if (Validacoes.ehNullOuVazio(entidade.getLayout())) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_imp_linhas.cadastro.campo.layout.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getLinha())) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_imp_linhas.cadastro.campo.linha.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCaracteres())) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_imp_linhas.cadastro.campo.caracteres.nao.informado"));
		}
	}


	/**
	 * Null fields are skipped here because validarNull reports them. LINHA is measured by the
	 * length of its decimal text, not its value: 999 gives "999" and passes, 1000 gives "1000" (4
	 * chars) and fails, and -12 gives "-12" (3 chars) and passes.
	 */
	protected void validarTamanhoCampos( Ly_layout_imp_linhas entidade ) {
		if ( entidade.getLayout() != null && entidade.getLayout().length() > 15 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_imp_linhas.cadastro.tamanho.campo.layout.nao.permitido"));
		} 
		if ( entidade.getLinha() != null && entidade.getLinha().toString().length() > 3 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_imp_linhas.cadastro.tamanho.campo.linha.nao.permitido"));
		} 
		if ( entidade.getCaracteres() != null && entidade.getCaracteres().length() > 255 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_imp_linhas.cadastro.tamanho.campo.caracteres.nao.permitido"));
		} 

	}


	/**
	 * Insertion checks only the new entity, removal only the old one, and alteration checks the
	 * new entity first and then the old one; any other operation value is not validated.
	 */
	@Override
	protected void validarCampos(Ly_layout_imp_linhas entidadeVelha, Ly_layout_imp_linhas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * On removal a null old PK counts as not registered. On alteration and insertion a null new PK
	 * skips the lookup entirely, so only a non-null key is checked against the repository.
	 */
	@Override
	protected void validarPrimaryKey(Ly_layout_imp_linhas entidadeVelha, Ly_layout_imp_linhas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK()==null) || (!getRepositorio().existePK(entidadeVelha.getPK(),Ly_layout_imp_linhas.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_imp_linhas.cadastro.layoutimplinhas.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK()!=null) && (!getRepositorio().existePK(entidadeNova.getPK(),Ly_layout_imp_linhas.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_imp_linhas.cadastro.layoutimplinhas.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK()!=null) &&
				(getRepositorio().existePK(entidadeNova.getPK(),Ly_layout_imp_linhas.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_imp_linhas.cadastro.layoutimplinhas.ja.cadastrado"));
			}
		}
	}

		/**
		 * Ensures LAYOUT refers to an existing LY_LAYOUT_IMPORTACAO row on insertion and
		 * alteration; removal is never checked. A null layout skips the check, and on alteration
		 * an unchanged layout skips the query, so only a changed value costs a database lookup.
		 */
		protected void validarForeignKeyFkLoutImpLinLoutImp( Ly_layout_imp_linhas entidadeVelha, Ly_layout_imp_linhas entidadeNova, OperacaoDAO operacao ) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getLayout() == null)
				return;
			// na alteração só verifica quando o layout mudou
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getLayout().equals(entidadeVelha.getLayout())))
				return;
			// SELECT DISTINCT 1 only tests existence; the named parameter :layout is bound from
			// the params map below.
			String query = " SELECT DISTINCT 1 FROM LY_LAYOUT_IMPORTACAO " +
						"WHERE  LY_LAYOUT_IMPORTACAO.LAYOUT = :layout ";
			Map<String, Object> params = new HashMap<>();
			params.put("layout",entidadeNova.getLayout());
			if (!getRepositorio().existeRegistroSql( query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_layout_imp_linhas.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.layoutimportacao.associado.a.layoutimplinhas").toString()));
			}
		}
	}

	/**
	 * LAYOUT is the only foreign key validated for this table.
	 */
	@Override
	protected void validarForeignKey(Ly_layout_imp_linhas entidadeVelha, Ly_layout_imp_linhas entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLoutImpLinLoutImp(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the database when existeEP reports the procedure absent.
	 * Otherwise parameter 1 is sent as null and read back as the error text, while parameters 2 to
	 * 4 are in/out, letting the procedure rewrite the entity before insertion.
	 */
	@Override
	protected String executePrI(Ly_layout_imp_linhas entidade) {
		if (!existeEP("a_APrI_LY_LAYOUT_IMP_LINHAS"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro="";
		// try-with-resources closes only the statement; the connection comes from the repository
		// and is left open here.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LAYOUT_IMP_LINHAS(?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2, entidade.getLayout());
				// LINHA is bound as BigDecimal to match the NUMERIC out type registered for
				// parameter 3.
				stmt.setBigDecimal(3, entidade.getLinha()!=null ? new BigDecimal(entidade.getLinha()) : null);
				stmt.setString(4, entidade.getCaracteres());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(2, Types.VARCHAR);
				stmt.registerOutParameter(3, Types.NUMERIC);
				stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setLayout(stmt.getString(2));
			// getShort returns 0 for an SQL NULL, so a procedure that leaves parameter 3 null
			// turns a null linha into 0 on the entity.
			entidade.setLinha(stmt.getShort(3));
			entidade.setCaracteres(stmt.getString(4));
			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException carrying the database
			// message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * Runs after insertion with the same four parameters, but only parameter 1 is registered as
	 * output, so the entity is not modified and only the error text is returned.
	 */
	@Override
	protected String executePoI(Ly_layout_imp_linhas entidade) {
		if (!existeEP("a_APoI_LY_LAYOUT_IMP_LINHAS"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro="";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LAYOUT_IMP_LINHAS(?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2, entidade.getLayout());
				stmt.setBigDecimal(3, entidade.getLinha()!=null ? new BigDecimal(entidade.getLinha()) : null);
				stmt.setString(4, entidade.getCaracteres());
				stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Parameters 2 to 4 carry the old values and 5 to 7 the new ones, the reverse of this method's
	 * argument order; only 5 to 7 are outputs, so the procedure can rewrite entidadeNova but never
	 * entidadeVelha.
	 */
	@Override
	protected String executePrU(Ly_layout_imp_linhas entidadeNova, Ly_layout_imp_linhas entidadeVelha) {
		if (!existeEP("a_APrU_LY_LAYOUT_IMP_LINHAS"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro="";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LAYOUT_IMP_LINHAS(?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2, entidadeVelha.getLayout());
				stmt.setBigDecimal(3, entidadeVelha.getLinha()!=null ? new BigDecimal(entidadeVelha.getLinha()) : null);
				stmt.setString(4, entidadeVelha.getCaracteres());
				stmt.setString(5, entidadeNova.getLayout());
				stmt.setBigDecimal(6, entidadeNova.getLinha()!=null ? new BigDecimal(entidadeNova.getLinha()) : null);
				stmt.setString(7, entidadeNova.getCaracteres());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(5, Types.VARCHAR);
				stmt.registerOutParameter(6, Types.NUMERIC);
				stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setLayout(stmt.getString(5));
			// As in insertion, an SQL NULL in parameter 6 becomes linha 0 on the new entity.
			entidadeNova.setLinha(stmt.getShort(6));
			entidadeNova.setCaracteres(stmt.getString(7));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * Post-update call with the same old-then-new binding as executePrU; only the error text is
	 * read back and neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_layout_imp_linhas entidadeNova, Ly_layout_imp_linhas entidadeVelha) {
		if (!existeEP("a_APoU_LY_LAYOUT_IMP_LINHAS"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro="";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LAYOUT_IMP_LINHAS(?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2, entidadeVelha.getLayout());
				stmt.setBigDecimal(3, entidadeVelha.getLinha()!=null ? new BigDecimal(entidadeVelha.getLinha()) : null);
				stmt.setString(4, entidadeVelha.getCaracteres());
				stmt.setString(5, entidadeNova.getLayout());
				stmt.setBigDecimal(6, entidadeNova.getLinha()!=null ? new BigDecimal(entidadeNova.getLinha()) : null);
				stmt.setString(7, entidadeNova.getCaracteres());
				stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}


	/**
	 * Same in/out layout as executePrI, applied to the entity about to be removed, whose fields
	 * the procedure may rewrite before deletion proceeds.
	 */
	@Override
	protected String executePrD(Ly_layout_imp_linhas entidade) {
		if (!existeEP("a_APrD_LY_LAYOUT_IMP_LINHAS"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro="";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LAYOUT_IMP_LINHAS(?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2, entidade.getLayout());
				stmt.setBigDecimal(3, entidade.getLinha()!=null ? new BigDecimal(entidade.getLinha()) : null);
				stmt.setString(4, entidade.getCaracteres());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(2, Types.VARCHAR);
				stmt.registerOutParameter(3, Types.NUMERIC);
				stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setLayout(stmt.getString(2));
			entidade.setLinha(stmt.getShort(3));
			entidade.setCaracteres(stmt.getString(4));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * Post-removal call; only parameter 1 is an output, so the entity stays as it was and only the
	 * error text is returned.
	 */
	@Override
	protected String executePoD(Ly_layout_imp_linhas entidade) {
		if (!existeEP("a_APoD_LY_LAYOUT_IMP_LINHAS"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro="";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LAYOUT_IMP_LINHAS(?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2, entidade.getLayout());
				stmt.setBigDecimal(3, entidade.getLinha()!=null ? new BigDecimal(entidade.getLinha()) : null);
				stmt.setString(4, entidade.getCaracteres());
				stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

}
