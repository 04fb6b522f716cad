/*
 * Checks and persists rows of LY_GRUPO_ASSOC_DISCIPLINA, each pairing a GRUPO code with a
 * DISCIPLINA code, by overriding ServicoDAO hooks. validarCampos checks that both codes are
 * present and at most 20 characters, validarPrimaryKey checks the key against the repository, and
 * validarForeignKey confirms the grupo exists in LY_GRUPO_DISCIPLINA_ESC and the disciplina in
 * LY_DISCIPLINA. Each validation failure throws a LyceumException whose text comes from
 * getErrorMessage. The execute methods call optional database procedures and return the
 * procedure's first output parameter as an error string; some also copy returned codes back into
 * the entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_grupo_assoc_disciplina;

/**
 * Classe de serviço responsável por lógicas de negócio sobre a tabela ly_grupo_assoc_disciplina
 * 
 */
public abstract class ServicoGrupoAssocDisciplinaDAOBase extends
		ServicoDAO<Ly_grupo_assoc_disciplina> {

	
	/**
	 * Upper-case physical table name; the same name is the suffix of every procedure called below.
	 */
	public String getTabela() {
		return "LY_GRUPO_ASSOC_DISCIPLINA";
	}
	
	/**
	 * Both columns are T_CODIGO with size 20, the same limit that validarTamanhoCampos enforces; a
	 * new list is built on every call.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap grupo = new DataMap();
		grupo.put("nomeColuna", "GRUPO");
		grupo.put("tipoColuna", "T_CODIGO");
		grupo.put("tamanhoColuna", 20);
		listaColunas.add(grupo);
		
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		
		
		return listaColunas;
	}
	
	/**
	 * Resolves a message key to its text. A key listed here is looked up in MensagemLyceum, and
	 * the built-in Portuguese text is used when the lookup returns the key unchanged, which this
	 * code treats as a missing translation.
	 */
	public String getErrorMessage(String chaveMensagem) {
		if (chaveMensagem.equals("lyceum.ly_grupo_assoc_disciplina.cadastro.campo.grupo.nao.informado")) {
			// The lookup runs twice when a translation exists, once to compare and once to return.
			if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
				return MensagemLyceum.get(chaveMensagem);
			} else {
				return "Campo grupo não informado.";
			}
		} else if (chaveMensagem.equals("lyceum.ly_grupo_assoc_disciplina.cadastro.tamanho.campo.grupo.nao.permitido")) {
			if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
				return MensagemLyceum.get(chaveMensagem);
			} else {
				return "Tamanho do campo grupo não permitido.";
			}
		} else if (chaveMensagem.equals("lyceum.ly_grupo_assoc_disciplina.cadastro.campo.disciplina.nao.informado")) {
			if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
				return MensagemLyceum.get(chaveMensagem);
			} else {
				return "Campo disciplina não informado.";
			}
		} else if (chaveMensagem.equals("lyceum.ly_grupo_assoc_disciplina.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
				return MensagemLyceum.get(chaveMensagem);
			} else {
				return "Tamanho do campo disciplina não permitido.";
			}
		} else if (chaveMensagem.equals("lyceum.ly_grupo_assoc_disciplina.cadastro.grupoassocdisciplina.nao.cadastrado")) {
			if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
				return MensagemLyceum.get(chaveMensagem);
			} else {
				return "GrupoAssocDisciplina não cadastrado.";
			}
		} else if (chaveMensagem.equals("lyceum.ly_grupo_assoc_disciplina.cadastro.grupoassocdisciplina.ja.cadastrado")) {
			if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
				return MensagemLyceum.get(chaveMensagem);
			} else {
				return "GrupoAssocDisciplina já cadastrado.";
			}
		} else if (chaveMensagem.equals("lyceum.ly_grupo_assoc_disciplina.cadastro.insercao.nao.permitida.nao.existe.grupodisciplinaesc.associado.a.grupoassocdisciplina")) {
			if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
				return MensagemLyceum.get(chaveMensagem);
			} else {
				return "Inserção não permitida: não existe GrupoDisciplinaEsc associado a GrupoAssocDisciplina.";
			}
		} else if (chaveMensagem.equals("lyceum.ly_grupo_assoc_disciplina.cadastro.alteracao.nao.permitida.nao.existe.grupodisciplinaesc.associado.a.grupoassocdisciplina")) {
			if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
				return MensagemLyceum.get(chaveMensagem);
			} else {
				return "Alteração não permitida: não existe GrupoDisciplinaEsc associado a GrupoAssocDisciplina.";
			}
		} else if (chaveMensagem.equals("lyceum.ly_grupo_assoc_disciplina.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.grupoassocdisciplina")) {
			if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
				return MensagemLyceum.get(chaveMensagem);
			} else {
				return "Inserção não permitida: não existe Disciplina associado a GrupoAssocDisciplina.";
			}
		} else if (chaveMensagem.equals("lyceum.ly_grupo_assoc_disciplina.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.grupoassocdisciplina")) {
			if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
				return MensagemLyceum.get(chaveMensagem);
			} else {
				return "Alteração não permitida: não existe Disciplina associado a GrupoAssocDisciplina.";
			}
		} else {
			// Unknown keys come back verbatim, so a key built with an unexpected operation name
			// shows up as the raw key text.
			return chaveMensagem;
		}
	}
	
	/**
	 * Checks grupo first, so when both codes are missing only the grupo error is reported;
	 * validaIdentity does not change the outcome.
	 */
	protected void validarNull(Ly_grupo_assoc_disciplina entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getGrupo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_assoc_disciplina.cadastro.campo.grupo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_assoc_disciplina.cadastro.campo.disciplina.nao.informado"));
		}
	}
	
	/**
	 * A null code is skipped here and left to validarNull; a 20-character code passes, while a
	 * 21-character one throws.
	 */
	protected void validarTamanhoCampos(Ly_grupo_assoc_disciplina entidade) {
		if ((entidade.getGrupo() != null) && (entidade.getGrupo().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_assoc_disciplina.cadastro.tamanho.campo.grupo.nao.permitido"));
		}
		if ((entidade.getDisciplina() != null) && (entidade.getDisciplina().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_assoc_disciplina.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
	}
	
	@Override
	protected void validarCampos(Ly_grupo_assoc_disciplina entidadeVelha,
			Ly_grupo_assoc_disciplina entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity, removal only the old one, and alteration checks
		// both, new first; any other operation value passes without checks.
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
	protected void validarPrimaryKey(Ly_grupo_assoc_disciplina entidadeVelha,
			Ly_grupo_assoc_disciplina entidadeNova, OperacaoDAO operacao) {
		
		// Removal needs the old key to be non-null and already stored; a null key counts as not
		// registered.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_grupo_assoc_disciplina.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_assoc_disciplina.cadastro.grupoassocdisciplina.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null new key skips the lookup, while a non-null key must already
			// exist, so an update cannot target an unknown row.
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_assoc_disciplina.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_assoc_disciplina.cadastro.grupoassocdisciplina.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion rejects a key that already exists; a null key skips the lookup.
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_assoc_disciplina.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_assoc_disciplina.cadastro.grupoassocdisciplina.ja.cadastrado"));
			}
		}
		
	}
	
	/**
	 * Requires the new grupo to exist in LY_GRUPO_DISCIPLINA_ESC on insertion or alteration;
	 * removal is never checked here.
	 */
	protected void validarForeignKeyFkLyGrpAssDisLyGrpDis(Ly_grupo_assoc_disciplina entidadeVelha,
			Ly_grupo_assoc_disciplina entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getGrupo() == null) {
				return;
			}
			// An alteration that keeps the same grupo skips the query; this reads entidadeVelha,
			// so on alteration the old entity must be non-null.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getGrupo().equals(entidadeVelha.getGrupo()))) {
				return;
			}
			// The query only tests for existence, binding the code through the named parameter
			// :grupo and not by string concatenation.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_GRUPO_DISCIPLINA_ESC WHERE ");
			query.append(" LY_GRUPO_DISCIPLINA_ESC.GRUPO = :grupo ");
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo", entidadeNova.getGrupo());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key's middle segment comes from the lower-cased operation text; it matches
				// the keys in getErrorMessage only when that text is insercao or alteracao,
				// otherwise the raw key becomes the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_assoc_disciplina.cadastro."
						+ operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.grupodisciplinaesc.associado.a.grupoassocdisciplina"));
			}
		}
	}
	
	/**
	 * Same pattern as the grupo check, against LY_DISCIPLINA.DISCIPLINA: skipped when the new
	 * disciplina is null or unchanged on alteration.
	 */
	protected void validarForeignKeyFkLyGrupoAssocDiscLyDisc(Ly_grupo_assoc_disciplina entidadeVelha,
			Ly_grupo_assoc_disciplina entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getDisciplina() == null) {
				return;
			}
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()))) {
				return;
			}
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE ");
			query.append(" LY_DISCIPLINA.DISCIPLINA = :disciplina ");
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeNova.getDisciplina());
			// For example, inserting disciplina "MAT01" with no LY_DISCIPLINA row gives the key
			// ending
			// insercao.nao.permitida.nao.existe.disciplina.associado.a.grupoassocdisciplina.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_assoc_disciplina.cadastro."
						+ operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.disciplina.associado.a.grupoassocdisciplina"));
			}
		}
	}
	
	/**
	 * Runs the grupo check before the disciplina check, so when both references are missing only
	 * the grupo error is raised.
	 */
	@Override
	protected void validarForeignKey(Ly_grupo_assoc_disciplina entidadeVelha,
			Ly_grupo_assoc_disciplina entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyGrpAssDisLyGrpDis(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyGrupoAssocDiscLyDisc(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_grupo_assoc_disciplina entidade){
		// When existeEP reports no such procedure this returns null, unlike the empty-string start
		// value used when the call runs.
		if (!existeEP("a_APrI_LY_GRUPO_ASSOC_DISCIPLINA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 goes in as null and is read back as the error text; parameters 2 and 3 are
		// in/out, so the procedure can replace grupo and disciplina before they are stored.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRUPO_ASSOC_DISCIPLINA(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getGrupo());
			stmt.setString(3, entidade.getDisciplina());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Overwrites the entity's codes with whatever the procedure returned, null included.
			entidade.setGrupo(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
		} catch (SQLException e) {
			// Both branches rethrow any SQLException as a TechneApplicationException carrying only
			// its message.
			if(e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoI(Ly_grupo_assoc_disciplina entidade) {
		// Calls the a_APoI procedure with the same three arguments as executePrI, but only
		// parameter 1 is registered for output.
		if (!existeEP("a_APoI_LY_GRUPO_ASSOC_DISCIPLINA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRUPO_ASSOC_DISCIPLINA(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getGrupo());
			stmt.setString(3, entidade.getDisciplina());
			// Grupo and disciplina are input only here, so the entity is left unchanged.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrU(Ly_grupo_assoc_disciplina entidadeNova, Ly_grupo_assoc_disciplina entidadeVelha) {
		// Absent procedure returns null and the call is skipped.
		if (!existeEP("a_APrU_LY_GRUPO_ASSOC_DISCIPLINA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameters 2 and 3 carry the old codes as input only; 4 and 5 carry the new codes in and
		// out, so the procedure can rewrite the target values.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRUPO_ASSOC_DISCIPLINA(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getGrupo());
			stmt.setString(3, entidadeVelha.getDisciplina());
			stmt.setString(4, entidadeNova.getGrupo());
			stmt.setString(5, entidadeNova.getDisciplina());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova receives returned values; entidadeVelha is never modified.
			entidadeNova.setGrupo(stmt.getString(4));
			entidadeNova.setDisciplina(stmt.getString(5));
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoU(Ly_grupo_assoc_disciplina entidadeNova, Ly_grupo_assoc_disciplina entidadeVelha) {
		// Passes old and new codes in the same five positions as executePrU.
		if (!existeEP("a_APoU_LY_GRUPO_ASSOC_DISCIPLINA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRUPO_ASSOC_DISCIPLINA(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getGrupo());
			stmt.setString(3, entidadeVelha.getDisciplina());
			stmt.setString(4, entidadeNova.getGrupo());
			stmt.setString(5, entidadeNova.getDisciplina());
			// Only the error text is read back; neither entity is updated.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrD(Ly_grupo_assoc_disciplina entidade) {
		// Calls a_APrD with the codes of the row being removed.
		if (!existeEP("a_APrD_LY_GRUPO_ASSOC_DISCIPLINA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameters 2 and 3 are registered as outputs, so the procedure's values replace the
		// entity's codes after the call.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRUPO_ASSOC_DISCIPLINA(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getGrupo());
			stmt.setString(3, entidade.getDisciplina());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setGrupo(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoD(Ly_grupo_assoc_disciplina entidade) {
		// Calls a_APoD with the same three arguments as executePrD.
		if (!existeEP("a_APoD_LY_GRUPO_ASSOC_DISCIPLINA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRUPO_ASSOC_DISCIPLINA(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getGrupo());
			stmt.setString(3, entidade.getDisciplina());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			// Only the error text is returned; the entity's codes stay as they were passed in.
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
}
