/*
 * Applies the save and delete rules for LY_OPCOES_ACORDO_ALU rows, each of which pairs an
 * OPCAO_ACORDO number with a GRUPO code. The methods validarCampos, validarPrimaryKey and
 * validarForeignKey check required values, length limits, key existence and the two referenced
 * tables. When a check fails they throw LyceumException with text from getErrorMessage. Each
 * execute method first asks existeEP whether its database procedure exists, and returns null if it
 * does not. Otherwise it calls the procedure with the entity's two column values. The pre-insert,
 * pre-update and pre-delete calls copy the procedure's output values back into the entity.
 */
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_alu;

/**
 * Classe responsável pelas regras de DAO relativas a OpcoesAcordoAlu.
 * 
 */
public abstract class ServicoOpcoesAcordoAluDAOBase extends ServicoDAO<Ly_opcoes_acordo_alu> {

	/**
	 * @return String
	 */
	public String getTabela() {
		// Physical table name; the stored procedure names used by the execute methods embed this
		// same name after their a_APr/a_APo prefixes.
		return "LY_OPCOES_ACORDO_ALU";
	}

	/**
	 * @return List<DataMap>
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Builds the metadata for both columns, each a DataMap holding the name, a type code and a
		// maximum size; the sizes 10 and 20 are the same limits enforced in validarTamanhoCampos.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		{
			DataMap opcao_acordo = new DataMap();
			opcao_acordo.put("nomeColuna", "OPCAO_ACORDO");
			opcao_acordo.put("tipoColuna", "T_NUMERO");
			opcao_acordo.put("tamanhoColuna", 10);
			listaColunas.add(opcao_acordo);
		}
		{
			DataMap grupo = new DataMap();
			grupo.put("nomeColuna", "GRUPO");
			grupo.put("tipoColuna", "T_CODIGO");
			grupo.put("tamanhoColuna", 20);
			listaColunas.add(grupo);
		}
		return listaColunas;
	}

	/**
	 * @param String
	 *            chave
	 * @return String - mensagem associada a chave passada como parametro; se
	 *         nao encontrar a mensagem, a chave eh retornada.
	 */
	public String getErrorMessage(String chave) {
		// For each known key, MensagemLyceum is asked for the text; an answer equal to the key
		// itself is taken as "not found" and the built-in Portuguese text is used instead. chave
		// must not be null, since chave.equals would throw NullPointerException.
		if (chave.equals("lyceum.ly_opcoes_acordo_alu.cadastro.campo.opcao_acordo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return ("Campo opcao_acordo não informado.");
		}
		if (chave.equals("lyceum.ly_opcoes_acordo_alu.cadastro.tamanho.campo.opcao_acordo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return ("Tamanho do campo opcao_acordo não permitido.");
		}
		if (chave.equals("lyceum.ly_opcoes_acordo_alu.cadastro.campo.grupo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return ("Campo grupo não informado.");
		}
		if (chave.equals("lyceum.ly_opcoes_acordo_alu.cadastro.tamanho.campo.grupo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return ("Tamanho do campo grupo não permitido.");
		}
		if (chave.equals("lyceum.ly_opcoes_acordo_alu.cadastro.opcoesacordoalu.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return ("OpcoesAcordoAlu não cadastrado.");
		}
		if (chave.equals("lyceum.ly_opcoes_acordo_alu.cadastro.opcoesacordoalu.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return ("OpcoesAcordoAlu já cadastrado.");
		}
		// The four foreign-key keys from here on are built at run time by the validarForeignKey*
		// methods from operacao.toString().toLowerCase(), so they match only when that yields
		// "insercao" or "alteracao".
		if (chave.equals("lyceum.ly_opcoes_acordo_alu.cadastro.insercao.nao.permitida.nao.existe.opcoesacordo.associado.a.opcoesacordoalu")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return ("Inserção não permitida: não existe OpcoesAcordo associado a OpcoesAcordoAlu.");
		}
		if (chave.equals("lyceum.ly_opcoes_acordo_alu.cadastro.alteracao.nao.permitida.nao.existe.opcoesacordo.associado.a.opcoesacordoalu")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return ("Alteração não permitida: não existe OpcoesAcordo associado a OpcoesAcordoAlu.");
		}
		if (chave.equals("lyceum.ly_opcoes_acordo_alu.cadastro.insercao.nao.permitida.nao.existe.defconjaluno.associado.a.opcoesacordoalu")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return ("Inserção não permitida: não existe DefConjAluno associado a OpcoesAcordoAlu.");
		}
		if (chave.equals("lyceum.ly_opcoes_acordo_alu.cadastro.alteracao.nao.permitida.nao.existe.defconjaluno.associado.a.opcoesacordoalu")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return ("Alteração não permitida: não existe DefConjAluno associado a OpcoesAcordoAlu.");
		}
		// Any key not listed above comes back unchanged, so the exception text is then the raw
		// key.
		return (chave);
	}

	/**
	 * @param Ly_opcoes_acordo_alu
	 *            entidade
	 * @param boolean
	 *            ehPK
	 * @return void - Validacoes em vida para as colunas NOT NULL da tabela.
	 */
	protected void validarNull(Ly_opcoes_acordo_alu entidade, boolean ehPK){
		// opcao_acordo is checked before grupo, so when both are missing or empty the message
		// names opcao_acordo.
		if (Validacoes.ehNullOuVazio(entidade.getOpcao_acordo())) throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_acordo_alu.cadastro.campo.opcao_acordo.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getGrupo())) throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_acordo_alu.cadastro.campo.grupo.nao.informado"));
	}

	/**
	 * @param Ly_opcoes_acordo_alu
	 *            entidade
	 * @return void - Validacoes em vida para o tamanho das colunas da tabela.
	 */
	protected void validarTamanhoCampos(Ly_opcoes_acordo_alu entidade){
		// The limit applies to the length of the value's toString text, not to its numeric size.
		// For example, 12345678901 has 11 characters and is rejected. A minus sign counts too, so
		// -999999999 (10 characters) passes.
		if (entidade.getOpcao_acordo() != null && entidade.getOpcao_acordo().toString().length() > 10 ) 
			throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_acordo_alu.cadastro.tamanho.campo.opcao_acordo.nao.permitido"));
		// grupo is limited to 20 characters; a null value skips this check, since missing values
		// are reported by validarNull.
		if (entidade.getGrupo() != null && entidade.getGrupo().length() > 20 ) 
			throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_acordo_alu.cadastro.tamanho.campo.grupo.nao.permitido"));
	}

	/**
	 * Validacoes em vida para os campos da tabela
	 * 
	 * @param Ly_opcoes_acordo_alu
	 *            entidadeVelha
	 * @param Ly_opcoes_acordo_alu
	 *            entidadeNova
	 * @param OperacaoDAO
	 *            operacao
	 */
	@Override
	protected void validarCampos(Ly_opcoes_acordo_alu entidadeVelha,Ly_opcoes_acordo_alu entidadeNova,OperacaoDAO operacao) {

		{
			// Insert checks only the new entity and delete checks only the old one. Update checks
			// the new entity first and then the old one, so a problem in the new values is
			// reported first. Any other operation value validates nothing.
			if(operacao == OperacaoDAO.INSERCAO) {
				validarNull(entidadeNova, false);
				validarTamanhoCampos(entidadeNova);			
			}
			else if(operacao == OperacaoDAO.REMOCAO) {
				validarNull(entidadeVelha, true);
				validarTamanhoCampos(entidadeVelha);			
			}
			else if(operacao == OperacaoDAO.ALTERACAO) {
				validarNull(entidadeNova, true);
				validarTamanhoCampos(entidadeNova);			
				validarNull(entidadeVelha, true);
				validarTamanhoCampos(entidadeVelha);			
			}
		}
	}

	/**
	 * Validacoes em vida para a chave primaria da tabela
	 * 
	 * @param Ly_opcoes_acordo_alu
	 *            entidadeVelha
	 * @param Ly_opcoes_acordo_alu
	 *            entidadeNova
	 * @param OperacaoDAO
	 *            operacao
	 */
	@Override
	protected void validarPrimaryKey(Ly_opcoes_acordo_alu entidadeVelha,Ly_opcoes_acordo_alu entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// Delete needs a non-null key that exists in the repository; a null key is reported
			// with the same "not registered" message.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_acordo_alu.class)) 
				throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_acordo_alu.cadastro.opcoesacordoalu.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// Update verifies existence only when the new key is non-null; a null key skips the
			// lookup here.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_acordo_alu.class)) 
				throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_acordo_alu.cadastro.opcoesacordoalu.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			// Insert fails only when a non-null key already exists; a null key passes without a
			// repository lookup.
			if(entidadeNova.getPK() != null) { 
				if (getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_acordo_alu.class))
					throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_acordo_alu.cadastro.opcoesacordoalu.ja.cadastrado"));
			}
		}
	}

	/**
	 * Verifica se a opcao de acordo informada existe em LY_OPCOES_ACORDO.
	 */
	protected void validarForeignKeyFkLyOpcaoAcordoOpc(Ly_opcoes_acordo_alu entidadeVelha, Ly_opcoes_acordo_alu entidadeNova, OperacaoDAO operacao) {

		// Delete skips this check. A null opcao_acordo also skips it, as does an update that keeps
		// the old value, so only new or changed values are looked up.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getOpcao_acordo() == null) return;
			if(operacao == OperacaoDAO.ALTERACAO) {
				// Uses equals on the new value, so a null old value counts as changed and triggers
				// the lookup.
				if (entidadeNova.getOpcao_acordo().equals(entidadeVelha.getOpcao_acordo())) return;
			}
			StringBuilder query = new StringBuilder();
			// Any matching row is enough; the named placeholder :opcao_acordo must match the key
			// put into params below.
			query.append( " SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO WHERE ");
			query.append( " LY_OPCOES_ACORDO.OPCAO_ACORDO = :"  + "opcao_acordo ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("opcao_acordo", entidadeNova.getOpcao_acordo());
			// The message key contains the operation. For example, ALTERACAO becomes
			// "...cadastro.alteracao.nao.permitida.nao.existe.opcoesacordo...", matching one of
			// the keys in getErrorMessage.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_acordo_alu.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.opcoesacordo.associado.a.opcoesacordoalu"));
		}
	}

	/**
	 * Verifica se o grupo informado existe em LY_DEF_CONJ_ALUNO.
	 */
	protected void validarForeignKeyFkLyOpcAcoGrupo(Ly_opcoes_acordo_alu entidadeVelha, Ly_opcoes_acordo_alu entidadeNova, OperacaoDAO operacao) {

		// Same skipping rules as the opcao_acordo check: no check on delete, on a null grupo, or
		// on an update that keeps the same grupo.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getGrupo() == null) return;
			if(operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getGrupo().equals(entidadeVelha.getGrupo())) return;
			}
			StringBuilder query = new StringBuilder();
			query.append( " SELECT DISTINCT 1 FROM LY_DEF_CONJ_ALUNO WHERE ");
			// GRUPO is matched against the CONJ_ALUNO column of LY_DEF_CONJ_ALUNO, not against a
			// column named GRUPO.
			query.append( " LY_DEF_CONJ_ALUNO.CONJ_ALUNO = :"  + "grupo ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo", entidadeNova.getGrupo());
			// Builds its message key from the operation name, just like the opcao_acordo check,
			// but with the defconjaluno suffix.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_acordo_alu.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.defconjaluno.associado.a.opcoesacordoalu"));
		}
	}

	/**
	 * Validacoes em vida para as chaves estrangeiras da tabela
	 * 
	 * @param Ly_opcoes_acordo_alu
	 *            entidadeVelha
	 * @param Ly_opcoes_acordo_alu
	 *            entidadeNova
	 * @param OperacaoDAO
	 *            operacao
	 */
	@Override
	protected void validarForeignKey(Ly_opcoes_acordo_alu entidadeVelha, Ly_opcoes_acordo_alu entidadeNova, OperacaoDAO operacao) {

		// Runs the opcao_acordo check first; if it throws, grupo is not checked.
		validarForeignKeyFkLyOpcaoAcordoOpc(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOpcAcoGrupo(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Do servico APrI
	 * 
	 * @param Ly_opcoes_acordo_alu
	 *            entidade
	 */
	@Override
	protected String executePrI(Ly_opcoes_acordo_alu entidade) {

		// Without the a_APrI procedure, nothing is executed and null is returned.
		if (!this.existeEP("a_APrI_LY_OPCOES_ACORDO_ALU")) return null;

		// The try-with-resources below closes only the CallableStatement, not this connection.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Parameter 1 carries error text and is sent as null. Parameters 2 and 3 carry
		// opcao_acordo and grupo, and all three are registered as outputs below, so the procedure
		// can rewrite them.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_ACORDO_ALU(?,?,?)}")) {
			stmt.setString(1, null);

			Object opcao_acordoentidade = entidade.getOpcao_acordo();
			// The number is converted through longValue into a BigDecimal; a null value stays null
			// and is bound as SQL NULL.
			BigDecimal opcao_acordoentidadeEP = opcao_acordoentidade != null ? new BigDecimal(entidade.getOpcao_acordo().longValue()) : null;
			stmt.setBigDecimal(2, opcao_acordoentidadeEP);
			String grupoentidade = entidade.getGrupo();
			stmt.setString(3, grupoentidade);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// JDBC getLong returns 0 for an SQL NULL output, so a null coming back from the
			// procedure writes 0 into the entity.
			long opcao_acordoid = stmt.getLong(2);
			// The entity is overwritten with whatever the procedure returned, so any values it
			// adjusted replace the caller's before the insert.
			entidade.setOpcao_acordo(opcao_acordoid);
			String grupoid = stmt.getString(3);
			entidade.setGrupo(grupoid);
			// The result is the text the procedure left in parameter 1; it may be null.
			return erro;
		} catch (SQLException e) {
			// Both branches wrap the driver message in TechneApplicationException, so the error
			// code does not change what the caller receives.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Do servico APoI
	 * 
	 * @param Ly_opcoes_acordo_alu
	 *            entidade
	 */
	@Override
	protected String executePoI(Ly_opcoes_acordo_alu entidade) {

		// Returns null when the a_APoI procedure is absent.
		if (!this.existeEP("a_APoI_LY_OPCOES_ACORDO_ALU")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Only parameter 1 is registered as an output. The two column values are pure inputs, and
		// the entity is not modified after the call.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_ACORDO_ALU(?,?,?)}")) {
			stmt.setString(1, null);
			Object opcao_acordoentidade = entidade.getOpcao_acordo();
			BigDecimal opcao_acordoentidadeEP = opcao_acordoentidade != null ? new BigDecimal(entidade.getOpcao_acordo().longValue()) : null;
			stmt.setBigDecimal(2, opcao_acordoentidadeEP);
			String grupoentidade = entidade.getGrupo();
			stmt.setString(3, grupoentidade);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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

	/**
	 * Do servico APrU
	 * 
	 * @param Ly_opcoes_acordo_alu
	 *            novaEntidade
	 * @param Ly_opcoes_acordo_alu
	 *            entidadeAtual
	 */
	@Override
	protected String executePrU(Ly_opcoes_acordo_alu novaEntidade, Ly_opcoes_acordo_alu entidadeAtual) {

		// Returns null when the a_APrU procedure is absent.
		if (!this.existeEP("a_APrU_LY_OPCOES_ACORDO_ALU")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Parameter layout: 1 is error text; 2 and 3 are the current row's values, sent as inputs
		// only; 4 and 5 are the new values, which are also outputs.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_ACORDO_ALU(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			Object opcao_acordoentidadeAtual = entidadeAtual.getOpcao_acordo();
			BigDecimal opcao_acordoentidadeAtualEP = opcao_acordoentidadeAtual != null ? new BigDecimal(entidadeAtual.getOpcao_acordo().longValue()) : null;
			stmt.setBigDecimal(2, opcao_acordoentidadeAtualEP);
			String grupoentidadeAtual = entidadeAtual.getGrupo();
			stmt.setString(3, grupoentidadeAtual);
			Object opcao_acordonovaEntidade = novaEntidade.getOpcao_acordo();
			BigDecimal opcao_acordonovaEntidadeEP = opcao_acordonovaEntidade != null ? new BigDecimal(novaEntidade.getOpcao_acordo().longValue()) : null;
			stmt.setBigDecimal(4, opcao_acordonovaEntidadeEP);
			String gruponovaEntidade = novaEntidade.getGrupo();
			stmt.setString(5, gruponovaEntidade);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Only novaEntidade receives the procedure's outputs. A NULL numeric output becomes 0
			// through getLong.
			long opcao_acordonv = stmt.getLong(4);
			novaEntidade.setOpcao_acordo(opcao_acordonv);
			String grupoNv = stmt.getString(5);
			novaEntidade.setGrupo(grupoNv);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Do servico APoU
	 * 
	 * @param Ly_opcoes_acordo_alu
	 *            novaEntidade
	 * @param Ly_opcoes_acordo_alu
	 *            entidadeAtual
	 */
	@Override
	protected String executePoU(Ly_opcoes_acordo_alu novaEntidade, Ly_opcoes_acordo_alu entidadeAtual) {

		// Returns null when the a_APoU procedure is absent.
		if (!this.existeEP("a_APoU_LY_OPCOES_ACORDO_ALU")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same five-parameter layout as a_APrU, but only parameter 1 is read back, so neither
		// entity is modified.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_ACORDO_ALU(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			Object opcao_acordoentidadeAtual = entidadeAtual.getOpcao_acordo();
			BigDecimal opcao_acordoentidadeAtualEP = opcao_acordoentidadeAtual != null ? new BigDecimal(entidadeAtual.getOpcao_acordo().longValue()) : null;
			stmt.setBigDecimal(2, opcao_acordoentidadeAtualEP);
			String grupoentidadeAtual = entidadeAtual.getGrupo();
			stmt.setString(3, grupoentidadeAtual);
			Object opcao_acordonovaEntidade = novaEntidade.getOpcao_acordo();
			BigDecimal opcao_acordonovaEntidadeEP = opcao_acordonovaEntidade != null ? new BigDecimal(novaEntidade.getOpcao_acordo().longValue()) : null;
			stmt.setBigDecimal(4, opcao_acordonovaEntidadeEP);
			String gruponovaEntidade = novaEntidade.getGrupo();
			stmt.setString(5, gruponovaEntidade);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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

	/**
	 * Do servico APrD
	 * 
	 * @param Ly_opcoes_acordo_alu
	 *            entidade
	 */
	@Override
	protected String executePrD(Ly_opcoes_acordo_alu entidade) {

		// Returns null when the a_APrD procedure is absent.
		if (!this.existeEP("a_APrD_LY_OPCOES_ACORDO_ALU")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Like the pre-insert call, parameters 2 and 3 are both inputs and outputs, so the
		// procedure can rewrite the entity about to be deleted.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_ACORDO_ALU(?,?,?)}")) {
			stmt.setString(1, null);
			Object opcao_acordoentidade = entidade.getOpcao_acordo();
			BigDecimal opcao_acordoentidadeEP = opcao_acordoentidade != null ? new BigDecimal(entidade.getOpcao_acordo().longValue()) : null;
			stmt.setBigDecimal(2, opcao_acordoentidadeEP);
			String grupoentidade = entidade.getGrupo();
			stmt.setString(3, grupoentidade);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The returned values replace the entity's own, with getLong turning an SQL NULL into
			// 0.
			long opcao_acordoid = stmt.getLong(2);
			entidade.setOpcao_acordo(opcao_acordoid);
			String grupoid = stmt.getString(3);
			entidade.setGrupo(grupoid);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Do servico APoD
	 * 
	 * @param Ly_opcoes_acordo_alu
	 *            entidade
	 */
	@Override
	protected String executePoD(Ly_opcoes_acordo_alu entidade) {

		// Returns null when the a_APoD procedure is absent.
		if (!this.existeEP("a_APoD_LY_OPCOES_ACORDO_ALU")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Only the error text in parameter 1 is read back; the entity's values are sent as inputs
		// only.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_ACORDO_ALU(?,?,?)}")) {
			stmt.setString(1, null);
			Object opcao_acordoentidade = entidade.getOpcao_acordo();
			BigDecimal opcao_acordoentidadeEP = opcao_acordoentidade != null ? new BigDecimal(entidade.getOpcao_acordo().longValue()) : null;
			stmt.setBigDecimal(2, opcao_acordoentidadeEP);
			String grupoentidade = entidade.getGrupo();
			stmt.setString(3, grupoentidade);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
