package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_unid;

/**
 * DAO - Classe Base
 */
public abstract class ServicoOpcoesUnidDAOBase extends  ServicoDAO <Ly_opcoes_unid> {


	/**
	 * Construtor padrao
	 */
	public ServicoOpcoesUnidDAOBase() {
		super();
	}

	/**
	 * Nome da tabela no banco.
	 */
	public String getTabela() {
		// Only the table name is returned here; the validation SQL further down names its related
		// tables (LY_UNIDADE_ENSINO, LY_OPCOES, LY_OPCOES_CURSO) literally.
		return "LY_OPCOES_UNID";
	}
	
	/**
	 * Definicao das colunas da tabela (nome, tipo e tamanho).
	 */
	public List<DataMap> getDefinicaoColunas() {
		// A fresh list is built on each call, in column order CHAVE then FACULDADE. The FACULDADE
		// size of 20 is the same limit that validarTamanhoCampos enforces.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "numeric");
		chave.put("tamanhoColuna", 6);
		listaColunas.add(chave);
		
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);
		
		return listaColunas;
	}	

	/**
	 * Retorna a mensagem cadastrada para a chave ou, na falta dela, o texto padrao.
	 */
	public String getErrorMessage(String chave) {
		
		// Each branch follows one pattern: when MensagemLyceum returns something other than the
		// key itself, a registered text exists and is used. Otherwise the hard-coded Portuguese
		// text is returned. MensagemLyceum.get is called twice on a hit.
		if (chave.equals("lyceum.ly_opcoes_unid.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))				
				return MensagemLyceum.get(chave);
			else 
				return "Campo chave não informado.";
		}
		if (chave.equals("lyceum.ly_opcoes_unid.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))				
				return MensagemLyceum.get(chave);
			else 
				return "Tamanho do campo chave não permitido.";
		}
		if (chave.equals("lyceum.ly_opcoes_unid.cadastro.campo.faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))				
				return MensagemLyceum.get(chave);
			else 
				return "Campo faculdade não informado.";
		}
		if (chave.equals("lyceum.ly_opcoes_unid.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))				
				return MensagemLyceum.get(chave);
			else 
				return "Tamanho do campo faculdade não permitido.";
		}
		if (chave.equals("lyceum.ly_opcoes_unid.cadastro.opcoesunid.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))				
				return MensagemLyceum.get(chave);
			else 
				return "OpcoesUnid não cadastrado.";
		}
		if (chave.equals("lyceum.ly_opcoes_unid.cadastro.opcoesunid.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))				
				return MensagemLyceum.get(chave);
			else 
				return "OpcoesUnid já cadastrado.";
		}
		// The insercao/alteracao variants of the two foreign-key messages are looked up by keys
		// that the validarForeignKey* methods build from the lower-cased operation name. These
		// literal keys must stay in step with that string building.
		if (chave.equals("lyceum.ly_opcoes_unid.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesunid")) {
			if (!chave.equals(MensagemLyceum.get(chave)))				
				return MensagemLyceum.get(chave);
			else 
				return "Inserção não permitida: não existe UnidadeEnsino associado a OpcoesUnid.";
		}
		if (chave.equals("lyceum.ly_opcoes_unid.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesunid")) {
			if (!chave.equals(MensagemLyceum.get(chave)))				
				return MensagemLyceum.get(chave);
			else 
				return "Alteração não permitida: não existe UnidadeEnsino associado a OpcoesUnid.";
		}
		if (chave.equals("lyceum.ly_opcoes_unid.cadastro.insercao.nao.permitida.nao.existe.opcoes.associado.a.opcoesunid")) {
			if (!chave.equals(MensagemLyceum.get(chave)))				
				return MensagemLyceum.get(chave);
			else 
				return "Inserção não permitida: não existe Opcoes associado a OpcoesUnid.";
		}
		if (chave.equals("lyceum.ly_opcoes_unid.cadastro.alteracao.nao.permitida.nao.existe.opcoes.associado.a.opcoesunid")) {
			if (!chave.equals(MensagemLyceum.get(chave)))				
				return MensagemLyceum.get(chave);
			else 
				return "Alteração não permitida: não existe Opcoes associado a OpcoesUnid.";
		}
		// This remocao key is also reached by a built key, from
		// validarReferenceFkLyOpcOpCurCLyOpc. The alteracao variant below is not built anywhere in
		// this class.
		if (chave.equals("lyceum.ly_opcoes_unid.cadastro.remocao.nao.permitida.existe.opcoesunid.associado.a.opcoescurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))				
				return MensagemLyceum.get(chave);
			else 
				return "Remoção não permitida: existe OpcoesUnid associado a OpcoesCurso.";
		}
		if (chave.equals("lyceum.ly_opcoes_unid.cadastro.alteracao.nao.permitida.existe.opcoesunid.associado.a.opcoescurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))				
				return MensagemLyceum.get(chave);
			else 
				return "Alteração não permitida: existe OpcoesUnid associado a OpcoesCurso.";
		}
		
		
		// An unrecognised key falls through and is returned unchanged, so the exception message is
		// then the raw key text.
		return chave;
	}

//CONSTRAINTS	
	/**
	 * valida se algum dos campos not null ficou nulo.
	 * @param entidade Ly_opcoes_unid
	 */
	protected void validarNull(Ly_opcoes_unid entidade, boolean validaIdentity) {
		// CHAVE is checked before FACULDADE. When both are empty, only the CHAVE message is
		// raised.
		if (Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_unid.cadastro.campo.chave.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_unid.cadastro.campo.faculdade.nao.informado"));
		}
	}
	
	
	/**
	 * valida se os campos ultrapassam as restricoes de tamanho.
	 * @param entidade Ly_opcoes_unid
	 */
	protected void validarTamanhoCampos(Ly_opcoes_unid entidade) {
		// A null FACULDADE is skipped here because validarNull deals with it. For example, a
		// 21-character code throws, while one of exactly 20 characters passes.
		if (entidade.getFaculdade() != null) {
			if (entidade.getFaculdade().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_unid.cadastro.tamanho.campo.faculdade.nao.permitido"));
			}
		}	
	}

	/**
	 * Faz validacoes de campos.
	 */
	@Override
	protected void validarCampos(Ly_opcoes_unid entidadeVelha, Ly_opcoes_unid entidadeNova, OperacaoDAO operacao) {
		// The operation decides which snapshot is checked. Insertion checks only the new entity,
		// removal only the old one, and alteration checks new then old. Any other OperacaoDAO
		// value passes without checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Valida a existencia da chave primaria conforme a operacao.
	 */
	@Override
	protected void validarPrimaryKey(Ly_opcoes_unid entidadeVelha, Ly_opcoes_unid entidadeNova, OperacaoDAO operacao) {
		// On removal, the old entity must have a non-null PK that the repository reports as
		// existing.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK()==null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_unid.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_unid.cadastro.opcoesunid.nao.cadastrado"));
			} 
			
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration, a null new PK passes; a non-null one must already exist.
			if (entidadeNova.getPK()!=null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_unid.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_unid.cadastro.opcoesunid.nao.cadastrado"));
			} 
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insertion the rule is the reverse: a non-null PK that already exists is rejected
			// as a duplicate, and a null PK passes.
			if (entidadeNova.getPK()!=null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_unid.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_unid.cadastro.opcoesunid.ja.cadastrado"));
			} 
		}
	}


	/**
	 * Valida se registros relacionados existem. Foreign Keys 
	 * @param entidadeVelha Ly_opcoes_unid
	 * @param entidadeNova Ly_opcoes_unid
	 * @param operacao OperacaoDAO
	 */
	protected void validarForeignKeyFkLyOpcoeOpcaoUnidLyFac(Ly_opcoes_unid entidadeVelha, Ly_opcoes_unid entidadeNova, OperacaoDAO operacao) {
		// FACULDADE must match a LY_UNIDADE_ENSINO.UNIDADE_ENS row. Removal is not checked here.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// A null FACULDADE skips the lookup, leaving emptiness to validarNull.
			if (entidadeNova.getFaculdade()==null) {
				return;
			}
			// On alteration, an unchanged FACULDADE is not queried again. Only a changed value has
			// to be shown to exist.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()))) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE ";
			query += " LY_UNIDADE_ENSINO.UNIDADE_ENS = :faculdade "; 
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeNova.getFaculdade());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is assembled from the operation. If operacao prints as
				// ALTERACAO, the key becomes
				// ...cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesunid,
				// one of the keys getErrorMessage knows.
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_unid.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadeensino.associado.a.opcoesunid"));
			}
		}
	}

	/**
	 * Valida se registros relacionados existem. Foreign Keys 
	 * @param entidadeVelha Ly_opcoes_unid
	 * @param entidadeNova Ly_opcoes_unid
	 * @param operacao OperacaoDAO
	 */
	protected void validarForeignKeyFkLyOpcoeUnidLyOpcoe(Ly_opcoes_unid entidadeVelha, Ly_opcoes_unid entidadeNova, OperacaoDAO operacao) {
		// This mirrors the FACULDADE check for CHAVE against LY_OPCOES.CHAVE, skipping a null or,
		// on alteration, an unchanged CHAVE.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getChave()==null) {
				return;
			}
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getChave().equals(entidadeVelha.getChave()))) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES WHERE ";
			query += " LY_OPCOES.CHAVE = :chave "; 
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("chave", entidadeNova.getChave());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built the same way as in the FACULDADE check, ending in
				// ...nao.existe.opcoes.associado.a.opcoesunid.
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_unid.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.opcoes.associado.a.opcoesunid"));
			}
		}
	}


	/**
	 * Valida se registros relacionados existem. Foreign Keys 
	 * @param entidadeVelha Ly_opcoes_unid
	 * @param entidadeNova Ly_opcoes_unid
	 * @param operacao OperacaoDAO
	 */
	@Override
	protected void validarForeignKey(Ly_opcoes_unid entidadeVelha, Ly_opcoes_unid entidadeNova, OperacaoDAO operacao) {
		// The unidade-ensino check runs first. Because each check throws on failure, a row failing
		// both reports only the missing LY_UNIDADE_ENSINO match.
		validarForeignKeyFkLyOpcoeOpcaoUnidLyFac(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOpcoeUnidLyOpcoe(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Impede a remocao se existirem registros que referenciam este. References 
	 * @param entidadeVelha Ly_opcoes_unid
	 * @param entidadeNova Ly_opcoes_unid
	 * @param operacao OperacaoDAO
	 */
	protected void validarReferenceFkLyOpcOpCurCLyOpc(Ly_opcoes_unid entidadeVelha, Ly_opcoes_unid entidadeNova, OperacaoDAO operacao) {
		// Removal is blocked only when a LY_OPCOES_CURSO row matches both FACULDADE and CHAVE of
		// the old entity. A row with the same CHAVE but a different FACULDADE does not block it.
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_CURSO WHERE ";
			query += " LY_OPCOES_CURSO.FACULDADE = :faculdade ";
			query += " AND  LY_OPCOES_CURSO.CHAVE = :chave "; 
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeVelha.getFaculdade());
			params.put("chave", entidadeVelha.getChave());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// When operacao prints as REMOCAO, the built key ends in
				// remocao.nao.permitida.existe.opcoesunid.associado.a.opcoescurso, which
				// getErrorMessage maps to its removal text.
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_unid.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.opcoesunid.associado.a.opcoescurso"));
			}
		}
	}


	/**
	 * Valida se registros relacionados existem. References 
	 * @param entidadeVelha Ly_opcoes_unid
	 * @param entidadeNova Ly_opcoes_unid
	 * @param operacao OperacaoDAO
	 */
	@Override
	protected void validarReferencias(Ly_opcoes_unid entidadeVelha, Ly_opcoes_unid entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyOpcOpCurCLyOpc(entidadeVelha, entidadeNova, operacao);
	}


	/**
	 * Executa o procedimento de pre-insercao, se existir.
	 */
	@Override
	protected String executePrI(Ly_opcoes_unid entidade) {
		// When existeEP reports false for the procedure name, null is returned without touching
		// the database; otherwise the procedure's error output is returned.
		if (!existeEP("a_APrI_LY_OPCOES_UNID")) return null;

		// The connection comes from the repository and is not closed here. Only the statement is
		// closed, by the try-with-resources block.
		java.sql.Connection conn = getRepositorio()
        .getConnection();

		String erro = "";
		// Parameter 1 is an output-only error text, sent as null. Parameters 2 (CHAVE) and 3
		// (FACULDADE) are sent as inputs and also registered as outputs, so the procedure can
		// rewrite them before the row is inserted.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_UNID(?,?,?)}")) {
			stmt.setString(1, null);
			// The entity's CHAVE is passed as a BigDecimal to match the NUMERIC output type, and
			// null stays SQL NULL.
			stmt.setBigDecimal(2, entidade.getChave()!=null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getFaculdade());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The entity is overwritten with the procedure's outputs. getInt yields 0 when the
			// output is SQL NULL, so a NULL CHAVE comes back as 0.
			entidade.setChave(stmt.getInt(2));
			entidade.setFaculdade(stmt.getString(3));
		} catch (SQLException e) {
			// Every SQLException is rethrown as a TechneApplicationException carrying only its
			// message text.
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} 
		return erro;
	}


	/**
	 * Executa o procedimento de pos-insercao, se existir.
	 */
	@Override
	protected String executePoI(Ly_opcoes_unid entidade) {
		if (!existeEP("a_APoI_LY_OPCOES_UNID")) return null;

		java.sql.Connection conn = getRepositorio()
        .getConnection();

		String erro = "";
		// The post-insertion call registers only the error output, so CHAVE and FACULDADE are pure
		// inputs and the entity is left unchanged.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_UNID(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave()!=null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getFaculdade());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} 
		return erro;
	}


	/**
	 * Executa o procedimento de pre-alteracao, se existir.
	 */
	@Override
	protected String executePrU(Ly_opcoes_unid entidadeNova, Ly_opcoes_unid entidadeVelha) {
		if (!existeEP("a_APrU_LY_OPCOES_UNID")) return null;

		java.sql.Connection conn = getRepositorio()
        .getConnection();

		String erro = "";
		// Old values at positions 2 and 3 are inputs only. New values at 4 and 5 are in/out, so
		// the procedure can only rewrite the new entity.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_UNID(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave()!=null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(4, entidadeNova.getChave()!=null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(5, entidadeNova.getFaculdade());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// As in pre-insertion, a NULL CHAVE output is stored as 0 on the new entity.
			entidadeNova.setChave(stmt.getInt(4));
			entidadeNova.setFaculdade(stmt.getString(5));
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} 
		return erro;
	}


	/**
	 * Executa o procedimento de pos-alteracao, se existir.
	 */
	@Override
	protected String executePoU(Ly_opcoes_unid entidadeNova, Ly_opcoes_unid entidadeVelha) {
		if (!existeEP("a_APoU_LY_OPCOES_UNID")) return null;

		java.sql.Connection conn = getRepositorio()
        .getConnection();

		String erro = "";
		// The post-alteration call sends both snapshots in the same order as pre-alteration but
		// reads back only the error text.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_UNID(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave()!=null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(4, entidadeNova.getChave()!=null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(5, entidadeNova.getFaculdade());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} 
		return erro;
	}


	/**
	 * Executa o procedimento de pre-remocao, se existir.
	 */
	@Override
	protected String executePrD(Ly_opcoes_unid entidade) {
		if (!existeEP("a_APrD_LY_OPCOES_UNID")) return null;

		java.sql.Connection conn = getRepositorio()
        .getConnection();

		String erro = "";
		// Pre-removal has the same in/out layout as pre-insertion, so the entity about to be
		// deleted can have its CHAVE and FACULDADE rewritten.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_UNID(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave()!=null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getFaculdade());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setChave(stmt.getInt(2));
			entidade.setFaculdade(stmt.getString(3));
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} 
		return erro;
	}


	/**
	 * Executa o procedimento de pos-remocao, se existir.
	 */
	@Override
	protected String executePoD(Ly_opcoes_unid entidade) {
		if (!existeEP("a_APoD_LY_OPCOES_UNID")) return null;

		java.sql.Connection conn = getRepositorio()
        .getConnection();

		String erro = "";
		// Post-removal reads back only the error text and leaves the entity as it was.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_UNID(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave()!=null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getFaculdade());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} 
		return erro;
	}



}
