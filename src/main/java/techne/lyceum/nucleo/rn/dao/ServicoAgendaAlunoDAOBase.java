/*
 * Enforces the data rules for LY_AGENDA_ALUNO rows, each of which pairs a numeric agenda with a
 * student code, and runs optional database hooks around writes. validarCampos checks required
 * fields and sizes, validarPrimaryKey checks key existence through the repository, and
 * validarForeignKey confirms that both referenced parent rows exist. The execute methods call a
 * stored procedure only if existeEP reports it, and they return its error text. Every failure is
 * thrown as an exception whose text comes from getErrorMessage, which prefers MensagemLyceum text
 * and falls back to fixed Portuguese strings.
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
import techne.lyceum.nucleo.tabela.Ly_agenda_aluno;

/**
 * Abstract, so a concrete subclass is needed to use it; everything here is tied to the
 * Ly_agenda_aluno entity through the ServicoDAO type argument.
 */
public abstract class ServicoAgendaAlunoDAOBase extends ServicoDAO<Ly_agenda_aluno> {

	/**
	 * The same table name is also hardcoded inside every stored-procedure name below, so renaming
	 * the table means changing those strings too.
	 */
	public String getTabela() {

		return "LY_AGENDA_ALUNO";
	}

	/**
	 * Each column is a DataMap holding its name, a type tag and a maximum size. The sizes 15 and
	 * 20 are the same limits that validarTamanhoCampos enforces, so the two must be changed
	 * together.
	 */
	public List<DataMap> getDefinicaoColunas() {

		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap coluna = null;

		coluna = new DataMap();
		coluna.put("nomeColuna", "AGENDA");
		coluna.put("tipoColuna", "T_NUMERO_GRANDE");
		coluna.put("tamanhoColuna", Integer.valueOf(15));
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "ALUNO");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(coluna);

		return listaColunas;
	}

	/**
	 * For each known key, a MensagemLyceum result equal to the key itself is taken to mean no text
	 * is configured, and the built-in Portuguese message is used instead. The lookup runs twice on
	 * the configured path. A null key throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_agenda_aluno.cadastro.campo.agenda.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo agenda não informado.";
		else if (chave.equals("lyceum.ly_agenda_aluno.cadastro.tamanho.campo.agenda.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo agenda não permitido.";
		else if (chave.equals("lyceum.ly_agenda_aluno.cadastro.campo.aluno.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo aluno não informado.";
		else if (chave.equals("lyceum.ly_agenda_aluno.cadastro.tamanho.campo.aluno.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aluno não permitido.";
		else if (chave.equals("lyceum.ly_agenda_aluno.cadastro.agendaaluno.nao.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "AgendaAluno não cadastrado.";
		else if (chave.equals("lyceum.ly_agenda_aluno.cadastro.agendaaluno.ja.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "AgendaAluno já cadastrado.";
		else if (chave.equals("lyceum.ly_agenda_aluno.cadastro.insercao.nao.permitida.nao.existe.agenda.associado.a.agendaaluno"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Agenda associado a AgendaAluno.";
		else if (chave.equals("lyceum.ly_agenda_aluno.cadastro.alteracao.nao.permitida.nao.existe.agenda.associado.a.agendaaluno"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Agenda associado a AgendaAluno.";
		else if (chave.equals("lyceum.ly_agenda_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.agendaaluno"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Aluno associado a AgendaAluno.";
		else if (chave.equals("lyceum.ly_agenda_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.agendaaluno"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Aluno associado a AgendaAluno.";

		// Unrecognized keys come back unchanged, so a misspelled key shows up raw as the exception
		// message.
		return chave;
	}

	/**
	 * validaIdentity is never read, so both fields are required for every operation. Agenda is
	 * checked before aluno, which means that when both are missing only the agenda message is
	 * reported.
	 */
	protected void validarNull(Ly_agenda_aluno entidade, boolean validaIdentity) {

		if (Validacoes.ehNullOuVazio(entidade.getAgenda())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_aluno.cadastro.campo.agenda.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_aluno.cadastro.campo.aluno.nao.informado"));
		}

	}

	/**
	 * The agenda length is the length of its decimal string, so 1234567890123456 (16 digits) is
	 * rejected, and a minus sign counts as a character. A null field is skipped here because
	 * validarNull is responsible for it.
	 */
	protected void validarTamanhoCampos(Ly_agenda_aluno entidade) {

		if (entidade.getAgenda() != null && entidade.getAgenda().toString().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_aluno.cadastro.tamanho.campo.agenda.nao.permitido"));

		if (entidade.getAluno() != null && entidade.getAluno().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_aluno.cadastro.tamanho.campo.aluno.nao.permitido"));

	}

	/**
	 * Insertion checks only the new entity, removal only the old one, and alteration checks the
	 * new entity and then the old one. Any other operation value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_agenda_aluno entidadeVelha, Ly_agenda_aluno entidadeNova, OperacaoDAO operacao) {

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
	 * Removal fails when the old key is null or not found. Alteration fails only when a non-null
	 * new key is not found. Insertion fails only when a non-null new key already exists, so a null
	 * key on insert passes.
	 */
	@Override
	protected void validarPrimaryKey(Ly_agenda_aluno entidadeVelha, Ly_agenda_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_agenda_aluno.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_agenda_aluno.cadastro.agendaaluno.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_agenda_aluno.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_agenda_aluno.cadastro.agendaaluno.nao.cadastrado"));
		} else {
			if (operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_agenda_aluno.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_agenda_aluno.cadastro.agendaaluno.ja.cadastrado"));
		}

	}

	/**
	 * Runs only for insertion and alteration. A null new agenda is skipped, and on alteration an
	 * unchanged agenda is skipped, which avoids the query. The message key embeds the lowercased
	 * operation name, and it matches a getErrorMessage entry only if that text is insercao or
	 * alteracao; otherwise the raw key is thrown.
	 */
	protected void validarForeignKeyFkLyAgendaAlunoLyAgenda(Ly_agenda_aluno entidadeVelha, Ly_agenda_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getAgenda() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAgenda().equals(entidadeVelha.getAgenda())) {
				return;
			}

			// The named parameter :agenda is filled from the params map passed to
			// existeRegistroSql.
			String query = " SELECT DISTINCT 1 FROM LY_AGENDA WHERE  LY_AGENDA.AGENDA = :agenda ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("agenda", entidadeNova.getAgenda());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(
						".nao.permitida.nao.existe.agenda.associado.a.agendaaluno").toString()));
		}

	}

	/**
	 * Same pattern as the agenda check, but against LY_ALUNO: a null new aluno, or an unchanged
	 * one on alteration, skips the query.
	 */
	protected void validarForeignKeyFkLyAgendaAlunoLyAluno(Ly_agenda_aluno entidadeVelha, Ly_agenda_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getAluno() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
				return;
			}

			// The named parameter :aluno is filled from the params map built just below.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(
						".nao.permitida.nao.existe.aluno.associado.a.agendaaluno").toString()));
		}

	}

	/**
	 * The agenda check runs first, so when both parents are missing only the agenda error is
	 * thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_agenda_aluno entidadeVelha, Ly_agenda_aluno entidadeNova, OperacaoDAO operacao) {

		validarForeignKeyFkLyAgendaAlunoLyAgenda(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAgendaAlunoLyAluno(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Returns null when the procedure does not exist, which is distinct from the empty string that
	 * erro starts as. Parameter 1 is an error slot sent as null; parameters 2 and 3 are in/out, so
	 * the procedure can rewrite the entity's fields before insertion.
	 */
	@Override
	protected String executePrI(Ly_agenda_aluno entidade) {

		if (!existeEP("a_APrI_LY_AGENDA_ALUNO"))
			return null;
		// Only the statement is closed by try-with-resources; the connection comes from the
		// repository and is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AGENDA_ALUNO(?,?,?)}"))
		{
			stmt.setString(1, null);
			// The agenda is sent as a NUMERIC built from its long value; a null agenda is sent as
			// SQL NULL.
			stmt.setBigDecimal(2, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()): null);
			stmt.setString(3, entidade.getAluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// getLong yields 0 for an SQL NULL, so an agenda that comes back as NULL is stored as
			// 0.
			entidade.setAgenda(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
		} catch (SQLException e)
		{
			// SQL failures surface as TechneApplicationException carrying the driver's message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;

	}

	/**
	 * Only the error slot is registered as output, so the entity is never modified after
	 * insertion.
	 */
	@Override
	protected String executePoI(Ly_agenda_aluno entidade) {

		if (!existeEP("a_APoI_LY_AGENDA_ALUNO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AGENDA_ALUNO(?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()): null);
			stmt.setString(3, entidade.getAluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;

	}

	/**
	 * The method receives new then old, but the procedure receives old first. The old values in 2
	 * and 3 are input-only; the new values in 4 and 5 are in/out and are copied back into
	 * entidadeNova.
	 */
	@Override
	protected String executePrU(Ly_agenda_aluno entidadeNova, Ly_agenda_aluno entidadeVelha) {

		if (!existeEP("a_APrU_LY_AGENDA_ALUNO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AGENDA_ALUNO(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getAgenda() != null ? new BigDecimal(entidadeVelha.getAgenda().longValue()): null);
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setBigDecimal(4, entidadeNova.getAgenda() != null ? new BigDecimal(entidadeNova.getAgenda().longValue()): null);
			stmt.setString(5, entidadeNova.getAluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setAgenda(stmt.getLong(4));
			entidadeNova.setAluno(stmt.getString(5));
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;

	}

	/**
	 * Same argument layout as the pre-update hook, but only the error slot is read back, so
	 * neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_agenda_aluno entidadeNova, Ly_agenda_aluno entidadeVelha) {

		if (!existeEP("a_APoU_LY_AGENDA_ALUNO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AGENDA_ALUNO(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getAgenda() != null ? new BigDecimal(entidadeVelha.getAgenda().longValue()): null);
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setBigDecimal(4, entidadeNova.getAgenda() != null ? new BigDecimal(entidadeNova.getAgenda().longValue()): null);
			stmt.setString(5, entidadeNova.getAluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;

	}

	/**
	 * Like the pre-insert hook, parameters 2 and 3 are read back into the entity about to be
	 * removed.
	 */
	@Override
	protected String executePrD(Ly_agenda_aluno entidade) {

		if (!existeEP("a_APrD_LY_AGENDA_ALUNO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AGENDA_ALUNO(?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()): null);
			stmt.setString(3, entidade.getAluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAgenda(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;

	}

	/**
	 * Only the error text is returned; the entity's fields are passed in and are not read back.
	 */
	@Override
	protected String executePoD(Ly_agenda_aluno entidade) {

		if (!existeEP("a_APoD_LY_AGENDA_ALUNO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AGENDA_ALUNO(?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()): null);
			stmt.setString(3, entidade.getAluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;

	}

}
