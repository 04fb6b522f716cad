/*
 * Validation and optional database procedure calls for rows of LY_OPCOES_ARRASTO_CURSO, which hold
 * the CURSO, OPCAO_ARRASTO and FACULDADE columns. The validation methods take the old entity, the
 * new entity and the operation kind. They throw LyceumException with a text resolved by
 * getErrorMessage, which prefers a MensagemLyceum entry and otherwise uses a built-in Portuguese
 * default. validarCampos checks required fields and sizes, while validarPrimaryKey and
 * validarForeignKey ask the repository whether rows exist. The execute methods call procedures
 * before and after insert, update and delete, but only when existeEP reports that the procedure is
 * present.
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_curso;

/**
 * Bound to Ly_opcoes_arrasto_curso as the entity type, which is also the class passed to existePK
 * in the primary key checks.
 */
public abstract class ServicoOpcoesArrastoCursoDAOBase extends ServicoDAO<Ly_opcoes_arrasto_curso>{
	
	public String getTabela() {
		return "LY_OPCOES_ARRASTO_CURSO";
	}
	/**
	 * Builds a fresh list on each call, in the order CURSO, OPCAO_ARRASTO, FACULDADE, which is
	 * also the order of parameters 2 to 4 in the procedure calls below. The sizes 20, 10 and 20
	 * are the same limits that validarTamanhoCampos enforces, so changing one needs the other
	 * changed as well.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", Integer.valueOf("20"));
		listaColunas.add(curso);
		DataMap opcao_arrasto = new DataMap();
		opcao_arrasto.put("nomeColuna", "OPCAO_ARRASTO");
		opcao_arrasto.put("tipoColuna", "T_NUMERO");
		opcao_arrasto.put("tamanhoColuna", Integer.valueOf("10"));
		listaColunas.add(opcao_arrasto);
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", Integer.valueOf("20"));
		listaColunas.add(faculdade);
		return listaColunas;
	}

	/**
	 * Resolves a message key. When MensagemLyceum.get returns something other than the key itself,
	 * that text wins; otherwise the hard-coded Portuguese default for a known key is used. Any
	 * unknown key comes back unchanged, so an unmatched key shows up as the raw key instead of
	 * failing. On a hit, MensagemLyceum.get is called twice: once to compare and once to return.
	 */
	public String getErrorMessage(final String chave) {
		if (chave.equals("lyceum.ly_opcoes_arrasto_curso.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo curso n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_opcoes_arrasto_curso.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curso n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_arrasto_curso.cadastro.campo.opcao_arrasto.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo opcao_arrasto n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_opcoes_arrasto_curso.cadastro.tamanho.campo.opcao_arrasto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo opcao_arrasto n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_arrasto_curso.cadastro.campo.faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo faculdade n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_opcoes_arrasto_curso.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo faculdade n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_arrasto_curso.cadastro.opcoesarrastocurso.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "OpcoesArrastoCurso n\u00e3o cadastrado.";
		} else if (chave.equals("lyceum.ly_opcoes_arrasto_curso.cadastro.opcoesarrastocurso.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "OpcoesArrastoCurso j\u00e1 cadastrado.";
		} else if (chave.equals("lyceum.ly_opcoes_arrasto_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.opcoesarrastocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curso associado a OpcoesArrastoCurso.";
		} else if (chave.equals("lyceum.ly_opcoes_arrasto_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.opcoesarrastocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curso associado a OpcoesArrastoCurso.";
		} else if (chave.equals("lyceum.ly_opcoes_arrasto_curso.cadastro.insercao.nao.permitida.nao.existe.opcoesarrastounid.associado.a.opcoesarrastocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe OpcoesArrastoUnid associado a OpcoesArrastoCurso.";
		} else if (chave.equals("lyceum.ly_opcoes_arrasto_curso.cadastro.alteracao.nao.permitida.nao.existe.opcoesarrastounid.associado.a.opcoesarrastocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe OpcoesArrastoUnid associado a OpcoesArrastoCurso.";
		}
		else return chave;
	}
        /**
         * Rejects, in order, a null or empty course, drag option and faculty, so only the first
         * missing field is reported.
         */
        protected void validarNull(Ly_opcoes_arrasto_curso entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_curso.cadastro.campo.curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOpcao_arrasto())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_curso.cadastro.campo.opcao_arrasto.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_curso.cadastro.campo.faculdade.nao.informado"));
		}
	}
	/**
	 * Null fields pass here, because validarNull is the check that rejects them. Course and
	 * faculty may hold at most 20 characters.
	 */
	protected void validarTamanhoCampos(Ly_opcoes_arrasto_curso entidade) {
		if (( entidade.getCurso() != null ) && (entidade.getCurso().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_curso.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		// The drag option is measured by its decimal text. So 9999999999 (10 characters) passes
		// and 12345678901 (11) fails, and since a minus sign counts, -1234567890 is also rejected.
		if (( entidade.getOpcao_arrasto() != null ) && (entidade.getOpcao_arrasto().toString().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_curso.cadastro.tamanho.campo.opcao_arrasto.nao.permitido"));
		}
		if (( entidade.getFaculdade() != null ) && (entidade.getFaculdade().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_curso.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
	}
	/**
	 * Insertion checks only the new entity and removal only the old one. Alteration checks the new
	 * entity first, so its errors are reported before any in the old one. Any other operation
	 * value skips validation.
	 */
	@Override
	protected void validarCampos(Ly_opcoes_arrasto_curso entidadeVelha, Ly_opcoes_arrasto_curso entidadeNova,
                OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	/**
	 * Removal fails when the old key is null or not found in the repository. Insertion fails only
	 * when a non-null new key is already stored.
	 */
	@Override
	protected void validarPrimaryKey(Ly_opcoes_arrasto_curso entidadeVelha, Ly_opcoes_arrasto_curso entidadeNova,
                OperacaoDAO operacao) {
		if (operacao==OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(),
                                                Ly_opcoes_arrasto_curso.class))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_opcoes_arrasto_curso.cadastro.opcoesarrastocurso.nao.cadastrado"));
		} else if (operacao==OperacaoDAO.ALTERACAO) {
			// An alteration with a null new key is not checked; otherwise the new key must already
			// exist.
			if (entidadeNova.getPK() != null)
				if(!getRepositorio().existePK(entidadeNova.getPK(),Ly_opcoes_arrasto_curso.class))
					throw new LyceumException(
							getErrorMessage("lyceum.ly_opcoes_arrasto_curso.cadastro.opcoesarrastocurso.nao.cadastrado"));
		} else if (operacao==OperacaoDAO.INSERCAO)
			if (entidadeNova.getPK() != null)
				if (getRepositorio().existePK(entidadeNova.getPK(),Ly_opcoes_arrasto_curso.class))
					throw new LyceumException(
							getErrorMessage("lyceum.ly_opcoes_arrasto_curso.cadastro.opcoesarrastocurso.ja.cadastrado"));
	}
	/**
	 * Ensures the new course exists in LY_CURSO on insertion and alteration, and never checks on
	 * removal. A null course skips the check, and an alteration that keeps the same course skips
	 * the query entirely.
	 */
	protected void validarForeignKeyFkLyOpcArCursoLyCurso(Ly_opcoes_arrasto_curso entidadeVelha,
                Ly_opcoes_arrasto_curso entidadeNova, OperacaoDAO operacao) {
		if (operacao==OperacaoDAO.INSERCAO || operacao==OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCurso() == null)
				return ;
			if (operacao==OperacaoDAO.ALTERACAO)
				if(entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
					return ;

			// The course is bound by name through the params map rather than concatenated, so its
			// value never becomes part of the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";

			Map<String,Object> params = new HashMap<String,Object>();
			params.put("curso", entidadeNova.getCurso());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation name. When that name lowercases to insercao
				// or alteracao, the result matches a key in getErrorMessage, e.g.
				// ...cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.opcoesarrastocurso.
				// Any other name yields an unknown key, which is returned as it stands.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_opcoes_arrasto_curso.cadastro.").append( operacao.toString().toLowerCase()).append( ".nao.permitida.nao.existe.curso.associado.a.opcoesarrastocurso").toString()));
			}
		}
	}
	/**
	 * Checks the composite reference to LY_OPCOES_ARRASTO_UNID by faculty and drag option
	 * together, and skips the check if either is null. On alteration it is skipped only when both
	 * match the old values. For example, changing only the faculty from X to Y while keeping
	 * option 3 still requires a row with Y and 3.
	 */
	protected void validarForeignKeyFkLyOpArCurLyOpArUni(Ly_opcoes_arrasto_curso entidadeVelha,
                Ly_opcoes_arrasto_curso entidadeNova, OperacaoDAO operacao) {
		if (operacao==OperacaoDAO.INSERCAO || operacao==OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getFaculdade() == null
					|| entidadeNova.getOpcao_arrasto() == null)
				return ;
			if (operacao==OperacaoDAO.ALTERACAO)
				if(entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()))
					if (entidadeNova.getOpcao_arrasto().equals(entidadeVelha.getOpcao_arrasto()))
						return ;

			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ARRASTO_UNID WHERE  LY_OPCOES_ARRASTO_UNID.FACULDADE = :faculdade  AND  LY_OPCOES_ARRASTO_UNID.OPCAO_ARRASTO = :opcao_arrasto ";

			Map<String,Object> params = new HashMap<String,Object>();
			params.put("faculdade", entidadeNova.getFaculdade());
			params.put("opcao_arrasto", entidadeNova.getOpcao_arrasto());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_opcoes_arrasto_curso.cadastro.").append( operacao.toString().toLowerCase()).append( ".nao.permitida.nao.existe.opcoesarrastounid.associado.a.opcoesarrastocurso").toString()));
			}
		}
	}
	/**
	 * The course reference is checked before the LY_OPCOES_ARRASTO_UNID reference, so when both
	 * are missing, the course message is the one thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_opcoes_arrasto_curso entidadeVelha, Ly_opcoes_arrasto_curso entidadeNova,
                OperacaoDAO operacao) {
		this.validarForeignKeyFkLyOpcArCursoLyCurso(entidadeVelha,entidadeNova,operacao);
		this.validarForeignKeyFkLyOpArCurLyOpArUni(entidadeVelha,entidadeNova,operacao);
	}

	/**
	 * Returns null without calling anything when existeEP does not report the pre-insert
	 * procedure. Parameter 1 is sent as null and read back as the error text. Parameters 2 to 4
	 * are in-out, so the procedure can rewrite course, drag option and faculty, and the entity
	 * takes those returned values.
	 */
	@Override
	protected String executePrI(Ly_opcoes_arrasto_curso entidade) {
		if ( !existeEP("a_APrI_LY_OPCOES_ARRASTO_CURSO")) return null;
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_ARRASTO_CURSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			// A null drag option is passed as SQL NULL instead of being converted.
			stmt.setBigDecimal(3, entidade.getOpcao_arrasto() != null ? new BigDecimal(entidade.getOpcao_arrasto()) : null );
			stmt.setString(4, entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setCurso(stmt.getString(2));
			// JDBC getLong returns 0 for SQL NULL, so in that case the drag option is set to 0.
			entidade.setOpcao_arrasto((Long)stmt.getLong(3));
			entidade.setFaculdade(stmt.getString(4));
			return erro;
		} catch (SQLException e) {
			// Whatever the vendor error code, the SQLException is rethrown as
			// TechneApplicationException carrying only its message.
			if(e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * The post-insert procedure gets the same four inputs, but only parameter 1 is registered as
	 * output. The entity is left unchanged, and the only result is the error text.
	 */
	@Override
	protected String executePoI(Ly_opcoes_arrasto_curso entidade) {
		if ( !existeEP("a_APoI_LY_OPCOES_ARRASTO_CURSO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_ARRASTO_CURSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setBigDecimal(3, entidade.getOpcao_arrasto() != null ? new BigDecimal(entidade.getOpcao_arrasto()) : null );
			stmt.setString(4, entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * The pre-update procedure takes seven parameters: 1 is the error text, 2 to 4 the old values
	 * and 5 to 7 the new ones. Only the new values are registered as outputs and copied back into
	 * entidadeNova, so entidadeVelha is never modified. The argument order is new then old, the
	 * reverse of the validation methods.
	 */
	@Override
	protected String executePrU(Ly_opcoes_arrasto_curso entidadeNova, Ly_opcoes_arrasto_curso entidadeVelha) {
		if ( !existeEP("a_APrU_LY_OPCOES_ARRASTO_CURSO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_ARRASTO_CURSO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setBigDecimal(3, entidadeVelha.getOpcao_arrasto() != null ? new BigDecimal(entidadeVelha.getOpcao_arrasto()) : null );
			stmt.setString(4, entidadeVelha.getFaculdade());
			stmt.setString(5, entidadeNova.getCurso());
			stmt.setBigDecimal(6, entidadeNova.getOpcao_arrasto() != null ? new BigDecimal(entidadeNova.getOpcao_arrasto()) : null );
			stmt.setString(7, entidadeNova.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setCurso(stmt.getString(5));
			entidadeNova.setOpcao_arrasto((Long)stmt.getLong(6));
			entidadeNova.setFaculdade(stmt.getString(7));
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * The post-update procedure gets the same seven inputs as executePrU, and only the error text
	 * is read back.
	 */
	@Override
	protected String executePoU(Ly_opcoes_arrasto_curso entidadeNova, Ly_opcoes_arrasto_curso entidadeVelha) {
		if ( !existeEP("a_APoU_LY_OPCOES_ARRASTO_CURSO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_ARRASTO_CURSO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setBigDecimal(3, entidadeVelha.getOpcao_arrasto() != null ? new BigDecimal(entidadeVelha.getOpcao_arrasto()) : null );
			stmt.setString(4, entidadeVelha.getFaculdade());
			stmt.setString(5, entidadeNova.getCurso());
			stmt.setBigDecimal(6, entidadeNova.getOpcao_arrasto() != null ? new BigDecimal(entidadeNova.getOpcao_arrasto()) : null );
			stmt.setString(7, entidadeNova.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * The pre-delete procedure mirrors executePrI. The three columns it returns in parameters 2 to
	 * 4 are copied back into the entity the caller holds.
	 */
	@Override
	protected String executePrD(Ly_opcoes_arrasto_curso entidade) {
		if ( !existeEP("a_APrD_LY_OPCOES_ARRASTO_CURSO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_ARRASTO_CURSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setBigDecimal(3, entidade.getOpcao_arrasto() != null ? new BigDecimal(entidade.getOpcao_arrasto()) : null );
			stmt.setString(4, entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setCurso(stmt.getString(2));
			entidade.setOpcao_arrasto((Long)stmt.getLong(3));
			entidade.setFaculdade(stmt.getString(4));
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * Only the error text is read back after the post-delete procedure. A null return means
	 * existeEP did not report the procedure; otherwise the value is whatever the procedure put in
	 * parameter 1.
	 */
	@Override
	protected String executePoD(Ly_opcoes_arrasto_curso entidade) {
		if ( !existeEP("a_APoD_LY_OPCOES_ARRASTO_CURSO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_ARRASTO_CURSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setBigDecimal(3, entidade.getOpcao_arrasto() != null ? new BigDecimal(entidade.getOpcao_arrasto()) : null );
			stmt.setString(4, entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
