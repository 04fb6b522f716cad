/*
 * Validation rules and optional stored-procedure hooks for rows of the LY_QUESTIONARIO table,
 * built on ServicoDAO. The column list describes three text columns whose sizes are the same
 * limits the length check enforces. validarCampos, validarPrimaryKey, validarForeignKey and
 * validarReferencias each check one kind of rule for an insert, update or removal and throw
 * LyceumException on the first failure. The message text comes from getErrorMessage, including
 * keys assembled at run time from the operation name. The execute methods call database procedures
 * named after the table around insert, update and delete, and do nothing when existeEP reports the
 * procedure absent.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_questionario;

/**
 * Classe funcional para Ly_questionario baseada em ServicoDAO
 *
 */
public abstract class ServicoQuestionarioDAOBase extends ServicoDAO<Ly_questionario> {

	public String getTabela() {
		return "LY_QUESTIONARIO";
	}
	
	/**
	 * Each DataMap gives a column name, a type code and a size; the sizes 20, 20 and 50 match the
	 * limits in validarTamanhoCampos, so a change to one needs the same change in the other.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap tipo_questionario = new DataMap();
		tipo_questionario.put("nomeColuna", "TIPO_QUESTIONARIO");
		tipo_questionario.put("tipoColuna", "T_CODIGO");
		tipo_questionario.put("tamanhoColuna", 20);
		listaColunas.add(tipo_questionario);
		DataMap questionario = new DataMap();
		questionario.put("nomeColuna", "QUESTIONARIO");
		questionario.put("tipoColuna", "T_CODIGO");
		questionario.put("tamanhoColuna", 20);
		listaColunas.add(questionario);
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFAMEDIUM");
		descricao.put("tamanhoColuna", 50);
		listaColunas.add(descricao);
		return listaColunas;
	}
	
	/**
	 * Resolves a message key in two steps: a known key is first looked up in MensagemLyceum, and
	 * that text is used when it differs from the key; otherwise the built-in Portuguese text below
	 * is returned. Keys built in the foreign-key and reference checks must equal one of these
	 * literals character for character to get a readable message.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_questionario.cadastro.campo.tipo_questionario.nao.informado")){
			// When MensagemLyceum.get gives back the key itself, this line is skipped and the
			// built-in text on the next line is returned.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo tipo_questionario não informado.";
		}
		if (chave.equals("lyceum.ly_questionario.cadastro.tamanho.campo.tipo_questionario.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_questionario não permitido.";
		}
		if (chave.equals("lyceum.ly_questionario.cadastro.campo.questionario.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo questionario não informado.";
		}
		if (chave.equals("lyceum.ly_questionario.cadastro.tamanho.campo.questionario.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo questionario não permitido.";
		}
		if (chave.equals("lyceum.ly_questionario.cadastro.tamanho.campo.descricao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo descricao não permitido.";
		}
		if (chave.equals("lyceum.ly_questionario.cadastro.questionario.nao.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Questionario não cadastrado.";
		}
		if (chave.equals("lyceum.ly_questionario.cadastro.questionario.ja.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Questionario já cadastrado.";
		}
		if (chave.equals("lyceum.ly_questionario.cadastro.insercao.nao.permitida.nao.existe.tipoquestionario.associado.a.questionario")){
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe TipoQuestionario associado a Questionario.";
		}
		if (chave.equals("lyceum.ly_questionario.cadastro.alteracao.nao.permitida.nao.existe.tipoquestionario.associado.a.questionario")){
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe TipoQuestionario associado a Questionario.";
		}
		if (chave.equals("lyceum.ly_questionario.cadastro.remocao.nao.permitida.existe.questionario.associado.a.aplicquestionario")){
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Questionario associado a AplicQuestionario.";
		}
		if (chave.equals("lyceum.ly_questionario.cadastro.alteracao.nao.permitida.existe.questionario.associado.a.aplicquestionario")){
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Questionario associado a AplicQuestionario.";
		}
		if (chave.equals("lyceum.ly_questionario.cadastro.remocao.nao.permitida.existe.questionario.associado.a.questao")){
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Questionario associado a Questao.";
		}
		if (chave.equals("lyceum.ly_questionario.cadastro.alteracao.nao.permitida.existe.questionario.associado.a.questao")){
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Questionario associado a Questao.";
		}
		// An unmatched key is returned unchanged, so the exception message is then the raw key.
		return chave;
	}
	
	/**
	 * Both key columns must pass Validacoes.ehNullOuVazio, while descricao may be absent.
	 * Tipo_questionario is checked first, so when both key columns are missing the error names
	 * tipo_questionario.
	 */
	protected void validarNull(Ly_questionario entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getTipo_questionario())) throw new LyceumException(getErrorMessage("lyceum.ly_questionario.cadastro.campo.tipo_questionario.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getQuestionario())) throw new LyceumException(getErrorMessage("lyceum.ly_questionario.cadastro.campo.questionario.nao.informado"));
	}
	
	/**
	 * Null fields are skipped because validarNull deals with required columns. Example: a
	 * questionario of 21 characters fails, while one of exactly 20 passes.
	 */
	protected void validarTamanhoCampos(Ly_questionario entidade) {
		if (entidade.getTipo_questionario()!=null && entidade.getTipo_questionario().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_questionario.cadastro.tamanho.campo.tipo_questionario.nao.permitido"));
		if (entidade.getQuestionario()!=null && entidade.getQuestionario().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_questionario.cadastro.tamanho.campo.questionario.nao.permitido"));
		if (entidade.getDescricao()!=null && entidade.getDescricao().length() > 50) throw new LyceumException(getErrorMessage("lyceum.ly_questionario.cadastro.tamanho.campo.descricao.nao.permitido"));
	}
	
	/**
	 * An insert checks only the new row, a removal only the old row, and an update checks the new
	 * row and then the old row. Any other operation value passes without a check.
	 */
	protected void validarCampos(Ly_questionario entidadeVelha, Ly_questionario entidadeNova, OperacaoDAO operacao) {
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
	
	/**
	 * Removal needs a non-null key that already exists. An update fails only when the new key is
	 * non-null and not found, so a null key passes. An insert fails only when the key is non-null
	 * and already present.
	 */
	protected void validarPrimaryKey(Ly_questionario entidadeVelha, Ly_questionario entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_questionario.class)) throw new LyceumException(getErrorMessage("lyceum.ly_questionario.cadastro.questionario.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_questionario.class)) throw new LyceumException(getErrorMessage("lyceum.ly_questionario.cadastro.questionario.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null  && getRepositorio().existePK(entidadeNova.getPK(), Ly_questionario.class)) throw new LyceumException(getErrorMessage("lyceum.ly_questionario.cadastro.questionario.ja.cadastrado"));
		}
	}
	
	/**
	 * Checks that the row's tipo_questionario exists in LY_TIPO_QUESTIONARIO, and only for inserts
	 * and updates. A null type skips the check, so the only rule that rejects a missing type is
	 * validarNull.
	 */
	protected void validarForeignKeyFkLyQuestTq2LyTipo(Ly_questionario entidadeVelha, Ly_questionario entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getTipo_questionario() == null) return;
			// na alteração só é preciso validar quando o tipo de questionário mudou
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipo_questionario().equals(entidadeVelha.getTipo_questionario())) return;
			String query = " SELECT DISTINCT 1 FROM LY_TIPO_QUESTIONARIO WHERE  LY_TIPO_QUESTIONARIO.TIPO_QUESTIONARIO = :tipo_questionario ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("tipo_questionario",entidadeNova.getTipo_questionario());
			// The key is built from the operation name in lower case; if OperacaoDAO.INSERCAO
			// prints as INSERCAO, the key becomes
			// lyceum.ly_questionario.cadastro.insercao.nao.permitida.nao.existe.tipoquestionario.associado.a.questionario,
			// which is one of the keys in getErrorMessage.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_questionario.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipoquestionario.associado.a.questionario").toString()));
		}
	}
	
	/**
	 * Only one parent relationship is checked, so the foreign-key step is this single check.
	 */
	protected void validarForeignKey(Ly_questionario entidadeVelha, Ly_questionario entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyQuestTq2LyTipo(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * On removal, rejects the delete while any LY_APLIC_QUESTIONARIO row still carries the old
	 * row's pair of questionario and tipo_questionario. Other operations return without a query.
	 */
	protected void validarReferenceFkLyAplicAplicacaoLyQuest(Ly_questionario entidadeVelha, Ly_questionario entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_APLIC_QUESTIONARIO WHERE  LY_APLIC_QUESTIONARIO.QUESTIONARIO = :questionario  AND  LY_APLIC_QUESTIONARIO.TIPO_QUESTIONARIO = :tipo_questionario ";
			Map<String, Object> params = new HashMap<String,Object>();
			params.put("questionario",entidadeVelha.getQuestionario());
			params.put("tipo_questionario",entidadeVelha.getTipo_questionario());
			// For a removal the built key ends in remocao...associado.a.aplicquestionario,
			// matching the removal entry in getErrorMessage.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_questionario.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.questionario.associado.a.aplicquestionario").toString()));
		}
        
	}
	/**
	 * Same rule as the method above, applied to LY_QUESTAO: removal is refused while a question
	 * still points at this questionnaire's pair of key columns.
	 */
	protected void validarReferenceFkLyQuestQuestaoQLyQuest(Ly_questionario entidadeVelha, Ly_questionario entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_QUESTAO WHERE  LY_QUESTAO.TIPO_QUESTIONARIO = :tipo_questionario  AND  LY_QUESTAO.QUESTIONARIO = :questionario ";
			Map<String, Object> params = new HashMap<String,Object>();
			params.put("tipo_questionario",entidadeVelha.getTipo_questionario());
			params.put("questionario",entidadeVelha.getQuestionario());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_questionario.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.questionario.associado.a.questao").toString()));
		}
        
	}
	
	/**
	 * The checks run in this order and the first one that throws stops the call, so rows in
	 * LY_APLIC_QUESTIONARIO are reported before rows in LY_QUESTAO.
	 */
	protected void validarReferencias(Ly_questionario entidadeVelha, Ly_questionario entidadeNova, OperacaoDAO operacao) {
	    validarReferenceFkLyAplicAplicacaoLyQuest(entidadeVelha, entidadeNova, operacao);
	    validarReferenceFkLyQuestQuestaoQLyQuest(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Calls a_APrI_LY_QUESTIONARIO when existeEP finds it, and otherwise returns null without
	 * touching the database. Parameter 1 goes in as null and comes back as the procedure's error
	 * text, which is returned. Parameters 2 to 4 are in/out, and their returned values overwrite
	 * the entity's fields, so the procedure can change the row that later steps use.
	 */
	protected String executePrI(Ly_questionario entidade) {
		if (!existeEP("a_APrI_LY_QUESTIONARIO")) return null;
    	// Only the statement is in the try-with-resources, so the connection taken from the
    	// repository stays open after the call.
    	java.sql.Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_QUESTIONARIO(?,?,?,?)}")) {
    		stmt.setString(1,null);
    		stmt.setString(2,entidade.getTipo_questionario());
    		stmt.setString(3,entidade.getQuestionario());
    		stmt.setString(4,entidade.getDescricao());
    		stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
    		stmt.execute();
    		erro = stmt.getString(1);
    		entidade.setTipo_questionario(stmt.getString(2));
    		entidade.setQuestionario(stmt.getString(3));
    		entidade.setDescricao(stmt.getString(4));
    		return erro;
    	} catch (java.sql.SQLException e) {
			// Either branch raises TechneApplicationException with the driver's message, so
			// callers see the same exception type whatever the SQL error code.
			if (e.getErrorCode() > 50000) throw new techne.TechneApplicationException(e.getMessage());
			throw new techne.TechneApplicationException(e.getMessage());
		}
    }
	
	/**
	 * Calls a_APoI_LY_QUESTIONARIO with the same four values as the insert pre-hook, but only
	 * parameter 1 is registered as output. The entity is therefore left unchanged, and only the
	 * error text, or null when the procedure is absent, is returned.
	 */
	protected String executePoI(Ly_questionario entidade) {
		if (!existeEP("a_APoI_LY_QUESTIONARIO")) return null;
    	java.sql.Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_QUESTIONARIO(?,?,?,?)}")) {
    		stmt.setString(1,null);
    		stmt.setString(2,entidade.getTipo_questionario());
    		stmt.setString(3,entidade.getQuestionario());
    		stmt.setString(4,entidade.getDescricao());
    		stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    		stmt.execute();
    		erro = stmt.getString(1);
    		return erro;
    	} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) throw new techne.TechneApplicationException(e.getMessage());
			throw new techne.TechneApplicationException(e.getMessage());
		}
    }
	
	/**
	 * The parameters go to the procedure with the old row first (2 to 4) and the new row after it
	 * (5 to 7), even though the Java signature takes the new row first. Only 5 to 7 are in/out,
	 * and the values that come back are written onto entidadeNova while entidadeVelha stays as
	 * given.
	 */
	protected String executePrU(Ly_questionario entidadeNova, Ly_questionario entidadeVelha) {
		if (!existeEP("a_APrU_LY_QUESTIONARIO")) return null;
    	java.sql.Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_QUESTIONARIO(?,?,?,?,?,?,?)}")) {
    		stmt.setString(1,null);
    		stmt.setString(2,entidadeVelha.getTipo_questionario());
    		stmt.setString(3,entidadeVelha.getQuestionario());
    		stmt.setString(4,entidadeVelha.getDescricao());
    		stmt.setString(5,entidadeNova.getTipo_questionario());
    		stmt.setString(6,entidadeNova.getQuestionario());
    		stmt.setString(7,entidadeNova.getDescricao());
    		stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
    		stmt.execute();
    		erro = stmt.getString(1);
    		entidadeNova.setTipo_questionario(stmt.getString(5));
    		entidadeNova.setQuestionario(stmt.getString(6));
    		entidadeNova.setDescricao(stmt.getString(7));
    		return erro;
    	} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) throw new techne.TechneApplicationException(e.getMessage());
			throw new techne.TechneApplicationException(e.getMessage());
		}
    }
	
	/**
	 * Passes the old and new rows in the same order as executePrU, but reads back only the error
	 * text in parameter 1. Neither entity is modified, and the method returns null when
	 * a_APoU_LY_QUESTIONARIO does not exist.
	 */
	protected String executePoU(Ly_questionario entidadeNova, Ly_questionario entidadeVelha) {
		if (!existeEP("a_APoU_LY_QUESTIONARIO")) return null;
    	java.sql.Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_QUESTIONARIO(?,?,?,?,?,?,?)}")) {
    		stmt.setString(1,null);
    		stmt.setString(2,entidadeVelha.getTipo_questionario());
    		stmt.setString(3,entidadeVelha.getQuestionario());
    		stmt.setString(4,entidadeVelha.getDescricao());
    		stmt.setString(5,entidadeNova.getTipo_questionario());
    		stmt.setString(6,entidadeNova.getQuestionario());
    		stmt.setString(7,entidadeNova.getDescricao());
    		stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    		stmt.execute();
    		erro = stmt.getString(1);
    		return erro;
    	} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) throw new techne.TechneApplicationException(e.getMessage());
			throw new techne.TechneApplicationException(e.getMessage());
		}
    }
	
	/**
	 * Mirrors executePrI for a_APrD_LY_QUESTIONARIO: parameter 1 returns the error text, and
	 * parameters 2 to 4 are in/out and copied back onto the entity, so the procedure can alter the
	 * values the later delete steps receive.
	 */
	protected String executePrD(Ly_questionario entidade) {
		if (!existeEP("a_APrD_LY_QUESTIONARIO")) return null;
    	java.sql.Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_QUESTIONARIO(?,?,?,?)}")) {
    		stmt.setString(1,null);
    		stmt.setString(2,entidade.getTipo_questionario());
    		stmt.setString(3,entidade.getQuestionario());
    		stmt.setString(4,entidade.getDescricao());
    		stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
    		stmt.execute();
    		erro = stmt.getString(1);
    		entidade.setTipo_questionario(stmt.getString(2));
    		entidade.setQuestionario(stmt.getString(3));
    		entidade.setDescricao(stmt.getString(4));
    		return erro;
    	} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) throw new techne.TechneApplicationException(e.getMessage());
			throw new techne.TechneApplicationException(e.getMessage());
		}
    }
	
	/**
	 * Calls a_APoD_LY_QUESTIONARIO with the row's three values and returns only its error text
	 * from parameter 1, leaving the entity untouched. It returns null when existeEP reports the
	 * procedure absent.
	 */
	protected String executePoD(Ly_questionario entidade) {
		if (!existeEP("a_APoD_LY_QUESTIONARIO")) return null;
    	java.sql.Connection conn = getRepositorio().getConnection();
    	String erro = "";
    	try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_QUESTIONARIO(?,?,?,?)}")) {
    		stmt.setString(1,null);
    		stmt.setString(2,entidade.getTipo_questionario());
    		stmt.setString(3,entidade.getQuestionario());
    		stmt.setString(4,entidade.getDescricao());
    		stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    		stmt.execute();
    		erro = stmt.getString(1);
    		return erro;
    	} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) throw new techne.TechneApplicationException(e.getMessage());
			throw new techne.TechneApplicationException(e.getMessage());
		}
    }
	
}
