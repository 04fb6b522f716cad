/*
 * Defines the table name, column metadata, field validation, key checks and stored-procedure hooks
 * for LY_HISTORICO_DETALHE rows, on top of the generic ServicoDAO. getDefinicaoColunas and
 * validarTamanhoCampos share the same twelve columns with matching size limits, and every execute*
 * method passes those same fields to a procedure in that same order. Validation failures throw
 * LyceumException with text from getErrorMessage, which prefers a MensagemLyceum entry and falls
 * back to a built-in Portuguese sentence. validarCampos picks which entity, old or new, gets the
 * null and size checks for each operation. The foreign-key check queries LY_HISTORICO_CABECALHO to
 * confirm that the referenced header row exists.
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
import techne.lyceum.nucleo.tabela.Ly_historico_detalhe;

/**
 * Classe base de regras de negócio da tabela [LY_HISTORICO_DETALHE] do banco de dados.
 */
public abstract class ServicoHistoricoDetalheDAOBase extends ServicoDAO<Ly_historico_detalhe>
{
	/**
	 * Returns the physical table name that this service is bound to in the database.
	 */
	public String getTabela()
	{
		return "LY_HISTORICO_DETALHE";
	}

	/**
	 * Builds column metadata in the same order as the procedure parameters 2 to 13. T_NUMERO
	 * columns are declared with size 10 and T_ALFALARGE columns with size 100, matching the limits
	 * in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		// A new list is built on each call, so a caller that changes it does not affect later
		// calls.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id = new DataMap();
		id.put("nomeColuna", "ID");
		id.put("tipoColuna", "T_NUMERO");
		id.put("tamanhoColuna", 10);
		listaColunas.add(id);
		DataMap id_hist_aluno_curso_serie = new DataMap();
		id_hist_aluno_curso_serie.put("nomeColuna", "ID_HIST_ALUNO_CURSO_SERIE");
		id_hist_aluno_curso_serie.put("tipoColuna", "T_NUMERO");
		id_hist_aluno_curso_serie.put("tamanhoColuna", 10);
		listaColunas.add(id_hist_aluno_curso_serie);
		DataMap disciplina_nome = new DataMap();
		disciplina_nome.put("nomeColuna", "DISCIPLINA_NOME");
		disciplina_nome.put("tipoColuna", "T_ALFALARGE");
		disciplina_nome.put("tamanhoColuna", 100);
		listaColunas.add(disciplina_nome);
		DataMap situacao_final = new DataMap();
		situacao_final.put("nomeColuna", "SITUACAO_FINAL");
		situacao_final.put("tipoColuna", "T_ALFALARGE");
		situacao_final.put("tamanhoColuna", 100);
		listaColunas.add(situacao_final);
		DataMap nota_final = new DataMap();
		nota_final.put("nomeColuna", "NOTA_FINAL");
		nota_final.put("tipoColuna", "T_ALFALARGE");
		nota_final.put("tamanhoColuna", 100);
		listaColunas.add(nota_final);
		DataMap percentual_freq = new DataMap();
		percentual_freq.put("nomeColuna", "PERCENTUAL_FREQ");
		percentual_freq.put("tipoColuna", "T_ALFALARGE");
		percentual_freq.put("tamanhoColuna", 100);
		listaColunas.add(percentual_freq);
		DataMap total_faltas = new DataMap();
		total_faltas.put("nomeColuna", "TOTAL_FALTAS");
		total_faltas.put("tipoColuna", "T_ALFALARGE");
		total_faltas.put("tamanhoColuna", 100);
		listaColunas.add(total_faltas);
		DataMap total_horas = new DataMap();
		total_horas.put("nomeColuna", "TOTAL_HORAS");
		total_horas.put("tipoColuna", "T_ALFALARGE");
		total_horas.put("tamanhoColuna", 100);
		listaColunas.add(total_horas);
		DataMap total_horas_relogio = new DataMap();
		total_horas_relogio.put("nomeColuna", "TOTAL_HORAS_RELOGIO");
		total_horas_relogio.put("tipoColuna", "T_ALFALARGE");
		total_horas_relogio.put("tamanhoColuna", 100);
		listaColunas.add(total_horas_relogio);
		DataMap observacao = new DataMap();
		observacao.put("nomeColuna", "OBSERVACAO");
		observacao.put("tipoColuna", "T_ALFALARGE");
		observacao.put("tamanhoColuna", 100);
		listaColunas.add(observacao);
		// ORDEM is the only numeric column besides the two identifiers.
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO");
		ordem.put("tamanhoColuna", 10);
		listaColunas.add(ordem);
		DataMap tipo_disciplina = new DataMap();
		tipo_disciplina.put("nomeColuna", "TIPO_DISCIPLINA");
		tipo_disciplina.put("tipoColuna", "T_ALFALARGE");
		tipo_disciplina.put("tamanhoColuna", 100);
		listaColunas.add(tipo_disciplina);
		return listaColunas;
	}

	/**
	 * Checks every filled field against its declared size and throws on the first one that is too
	 * long; null fields are skipped. Whether a value is required is checked separately, in
	 * validarNull.
	 */
	protected void validarTamanhoCampos(Ly_historico_detalhe entidade)
	{
		// Numeric fields are measured by the length of their decimal text, and a minus sign
		// counts. For example, 1234567890 has 10 characters and passes, 12345678901 has 11 and
		// fails, and -1234567890 also has 11 and fails.
		if (entidade.getId() != null && entidade.getId().toString().length() > 10)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.id.nao.permitido"));
		}
		if (entidade.getId_hist_aluno_curso_serie() != null && entidade.getId_hist_aluno_curso_serie().toString().length() > 10)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.id_hist_aluno_curso_serie.nao.permitido"));
		}
		// Text fields are measured in Java characters, so a 101-character DISCIPLINA_NOME is
		// rejected here before any database call.
		if (entidade.getDisciplina_nome() != null && entidade.getDisciplina_nome().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.disciplina_nome.nao.permitido"));
		}
		if (entidade.getSituacao_final() != null && entidade.getSituacao_final().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.situacao_final.nao.permitido"));
		}
		if (entidade.getNota_final() != null && entidade.getNota_final().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.nota_final.nao.permitido"));
		}
		if (entidade.getPercentual_freq() != null && entidade.getPercentual_freq().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.percentual_freq.nao.permitido"));
		}
		if (entidade.getTotal_faltas() != null && entidade.getTotal_faltas().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.total_faltas.nao.permitido"));
		}
		if (entidade.getTotal_horas() != null && entidade.getTotal_horas().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.total_horas.nao.permitido"));
		}
		if (entidade.getTotal_horas_relogio() != null && entidade.getTotal_horas_relogio().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.total_horas_relogio.nao.permitido"));
		}
		if (entidade.getObservacao() != null && entidade.getObservacao().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.observacao.nao.permitido"));
		}
		// ORDEM uses the same 10-character text-length rule as the identifiers.
		if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 10)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.ordem.nao.permitido"));
		}
		if (entidade.getTipo_disciplina() != null && entidade.getTipo_disciplina().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.tipo_disciplina.nao.permitido"));
		}
	}

	/**
	 * Maps a message key to display text. If MensagemLyceum.get returns something other than the
	 * key itself, that text is used; otherwise the branch's built-in sentence is returned. A null
	 * key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave)
	{
		// A mensagem cadastrada em MensagemLyceum tem prioridade sobre o texto padrão
		if(chave.equals("lyceum.ly_historico_detalhe.cadastro.campo.id.nao.informado")) {
			// The lookup result is compared with the key, so a lookup that returns the key itself
			// counts as no registered message.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id não informado.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.id.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id não permitido.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.campo.id_hist_aluno_curso_serie.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id_hist_aluno_curso_serie não informado.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.id_hist_aluno_curso_serie.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_hist_aluno_curso_serie não permitido.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.campo.disciplina_nome.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo disciplina_nome não informado.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.disciplina_nome.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo disciplina_nome não permitido.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.campo.situacao_final.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo situacao_final não informado.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.situacao_final.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo situacao_final não permitido.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.nota_final.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nota_final não permitido.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.percentual_freq.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo percentual_freq não permitido.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.total_faltas.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo total_faltas não permitido.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.total_horas.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo total_horas não permitido.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.total_horas_relogio.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo total_horas_relogio não permitido.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.observacao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo observacao não permitido.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ordem não permitido.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.tamanho.campo.tipo_disciplina.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tipo_disciplina não permitido.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.historicodetalhe.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "HistoricoDetalhe não cadastrado.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.historicodetalhe.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "HistoricoDetalhe já cadastrado.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.insercao.nao.permitida.nao.existe.historicocabecalho.associado.a.historicodetalhe")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe HistoricoCabecalho associado a HistoricoDetalhe.";
			}
		} else if(chave.equals("lyceum.ly_historico_detalhe.cadastro.alteracao.nao.permitida.nao.existe.historicocabecalho.associado.a.historicodetalhe")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe HistoricoCabecalho associado a HistoricoDetalhe.";
			}
		} else {
			// Any key not listed above comes back unchanged as the message text, including keys
			// built dynamically for operations other than insertion or update.
			return chave;
		}
	}

	/**
	 * Rejects missing required values: ID_HIST_ALUNO_CURSO_SERIE, DISCIPLINA_NOME and
	 * SITUACAO_FINAL are always required. ID is checked only when validaIdentity is true, so an
	 * insertion can leave it empty for the database to generate.
	 */
	protected void validarNull(Ly_historico_detalhe entidade, boolean validaIdentity)
	{
		// The emptiness test runs before the flag, but the exception is raised only when both
		// hold. With validaIdentity false, a null id passes.
		if (Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.campo.id.nao.informado"));
		}
		// Validacoes.ehNullOuVazio decides what counts as empty for both numbers and strings.
		if (Validacoes.ehNullOuVazio(entidade.getId_hist_aluno_curso_serie()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.campo.id_hist_aluno_curso_serie.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina_nome()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.campo.disciplina_nome.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSituacao_final()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.campo.situacao_final.nao.informado"));
		}
	}

	/**
	 * Chooses which entity state is validated for each operation. An insertion checks only the new
	 * row, a removal checks only the old row, and an update checks both. Any other operation value
	 * validates nothing.
	 */
	protected void validarCampos(Ly_historico_detalhe entidadeVelha, Ly_historico_detalhe entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			// False here allows a new row without an id.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// A removal needs the stored row complete, including its id, so the key lookup in
			// validarPrimaryKey has something to search for.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// The new row is validated first, so for an update its error is the one reported when
			// both rows are invalid.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Confirms that the row being removed or updated already exists in the repository. Insertions
	 * are not checked here, so duplicate keys on insert are left to the base class or the
	 * database.
	 */
	protected void validarPrimaryKey(Ly_historico_detalhe entidadeVelha, Ly_historico_detalhe entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// For removal, a null key is treated the same as a key that is not found, and both
			// report "não cadastrado".
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_historico_detalhe.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.historicodetalhe.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// For an update, a null new key skips the check entirely; only a non-null key that is
			// missing from the table is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_historico_detalhe.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro.historicodetalhe.nao.cadastrado"));
			}
		}
	}

	/**
	 * Enforces the many-to-one link from ID_HIST_ALUNO_CURSO_SERIE to LY_HISTORICO_CABECALHO.ID on
	 * insertion and update. Removals never query the header table.
	 */
	protected void validarForeignKeyFkHistDetIdHist(Ly_historico_detalhe entidadeVelha, Ly_historico_detalhe entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null reference is accepted here; its absence is reported by validarNull instead.
			if (entidadeNova.getId_hist_aluno_curso_serie() == null)
			{
				return;
			}
			// Na alteração, só valida quando a referência mudou
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getId_hist_aluno_curso_serie().equals(entidadeVelha.getId_hist_aluno_curso_serie()))
			{
				return;
			}
			// DISTINCT 1 only tests for existence, and the id is bound as a named parameter rather
			// than concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_HISTORICO_CABECALHO WHERE  LY_HISTORICO_CABECALHO.ID = :id_hist_aluno_curso_serie ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("id_hist_aluno_curso_serie", entidadeNova.getId_hist_aluno_curso_serie());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The key is assembled from the operation name in lower case. If
				// OperacaoDAO.toString yields the constant name, INSERCAO gives
				// "...cadastro.insercao.nao.permitida..." and ALTERACAO gives
				// "...cadastro.alteracao.nao.permitida...", which match the two keys listed in
				// getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_historico_detalhe.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.historicocabecalho.associado.a.historicodetalhe"));
			}
		}
	}

	/**
	 * Groups every foreign-key check for this table; a new many-to-one reference would add its own
	 * call here.
	 */
	protected void validarForeignKey(Ly_historico_detalhe entidadeVelha, Ly_historico_detalhe entidadeNova, OperacaoDAO operacao)
	{
		//=== MUITOS PARA UM ===
		validarForeignKeyFkHistDetIdHist(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the pre-insert procedure when it exists and lets it rewrite the entity. It returns the
	 * procedure's error text, or null when the procedure is absent.
	 */
	protected String executePrI(Ly_historico_detalhe entidade)
	{
		// When existeEP reports the procedure is absent, the method returns null before opening a
		// statement, which separates this case from a procedure that ran and returned a null
		// error.
		if (!existeEP("a_APrI_LY_HISTORICO_DETALHE")) return null;
		// Only the statement is closed by the try-with-resources; the connection obtained from the
		// repository stays open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Thirteen placeholders: one error slot followed by the twelve columns, in the order of
		// getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HISTORICO_DETALHE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Parameter 1 is sent as null and read back as the procedure's error message.
			stmt.setString(1, null);
			// Numeric fields are passed as BigDecimal so that a null field becomes SQL NULL
			// instead of failing on unboxing.
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
			stmt.setBigDecimal(3, entidade.getId_hist_aluno_curso_serie() != null ? new BigDecimal(entidade.getId_hist_aluno_curso_serie()) : null);
			stmt.setString(4, entidade.getDisciplina_nome());
			stmt.setString(5, entidade.getSituacao_final());
			stmt.setString(6, entidade.getNota_final());
			stmt.setString(7, entidade.getPercentual_freq());
			stmt.setString(8, entidade.getTotal_faltas());
			stmt.setString(9, entidade.getTotal_horas());
			stmt.setString(10, entidade.getTotal_horas_relogio());
			stmt.setString(11, entidade.getObservacao());
			stmt.setBigDecimal(12, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setString(13, entidade.getTipo_disciplina());
			// Every parameter is also registered as output, so the procedure can change any value
			// before the row is written.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.execute();
			// The error text is returned as-is to the caller, and any interpretation of it happens
			// outside this method.
			erro = stmt.getString(1);
			// JDBC getLong returns 0 for SQL NULL, so getString is checked first to keep a null
			// column null instead of turning it into 0.
			entidade.setId(stmt.getString(2) != null ? stmt.getLong(2) : null);
			entidade.setId_hist_aluno_curso_serie(stmt.getString(3) != null ? stmt.getLong(3) : null);
			entidade.setDisciplina_nome(stmt.getString(4));
			entidade.setSituacao_final(stmt.getString(5));
			entidade.setNota_final(stmt.getString(6));
			entidade.setPercentual_freq(stmt.getString(7));
			entidade.setTotal_faltas(stmt.getString(8));
			entidade.setTotal_horas(stmt.getString(9));
			entidade.setTotal_horas_relogio(stmt.getString(10));
			entidade.setObservacao(stmt.getString(11));
			entidade.setOrdem(stmt.getString(12) != null ? stmt.getLong(12) : null);
			entidade.setTipo_disciplina(stmt.getString(13));
			return erro;
		}
		catch (SQLException e)
		{
			// Every SQLException is rethrown as TechneApplicationException carrying the driver's
			// message, whatever its error code.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls the post-insert procedure with the entity's final values. Only the error slot is read
	 * back, so the entity is not modified.
	 */
	protected String executePoI(Ly_historico_detalhe entidade)
	{
		if (!existeEP("a_APoI_LY_HISTORICO_DETALHE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HISTORICO_DETALHE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Parameters 2 to 13 are input only here; just slot 1 is registered as output below.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
			stmt.setBigDecimal(3, entidade.getId_hist_aluno_curso_serie() != null ? new BigDecimal(entidade.getId_hist_aluno_curso_serie()) : null);
			stmt.setString(4, entidade.getDisciplina_nome());
			stmt.setString(5, entidade.getSituacao_final());
			stmt.setString(6, entidade.getNota_final());
			stmt.setString(7, entidade.getPercentual_freq());
			stmt.setString(8, entidade.getTotal_faltas());
			stmt.setString(9, entidade.getTotal_horas());
			stmt.setString(10, entidade.getTotal_horas_relogio());
			stmt.setString(11, entidade.getObservacao());
			stmt.setBigDecimal(12, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setString(13, entidade.getTipo_disciplina());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls the pre-update procedure with the old row and then the new row. Only the new row's
	 * values are read back, so the procedure can adjust what will be stored while the old row
	 * stays untouched.
	 */
	protected String executePrU(Ly_historico_detalhe entidadeNova, Ly_historico_detalhe entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_HISTORICO_DETALHE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Twenty-five placeholders: the error slot, twelve old-row values (2 to 13), then twelve
		// new-row values (14 to 25).
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HISTORICO_DETALHE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			// Old values fill positions 2 to 13 and are not registered as output.
			stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getId_hist_aluno_curso_serie() != null ? new BigDecimal(entidadeVelha.getId_hist_aluno_curso_serie()) : null);
			stmt.setString(4, entidadeVelha.getDisciplina_nome());
			stmt.setString(5, entidadeVelha.getSituacao_final());
			stmt.setString(6, entidadeVelha.getNota_final());
			stmt.setString(7, entidadeVelha.getPercentual_freq());
			stmt.setString(8, entidadeVelha.getTotal_faltas());
			stmt.setString(9, entidadeVelha.getTotal_horas());
			stmt.setString(10, entidadeVelha.getTotal_horas_relogio());
			stmt.setString(11, entidadeVelha.getObservacao());
			stmt.setBigDecimal(12, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
			stmt.setString(13, entidadeVelha.getTipo_disciplina());
			// New values fill positions 14 to 25 in the same column order as the old ones, offset
			// by 12.
			stmt.setBigDecimal(14, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId()) : null);
			stmt.setBigDecimal(15, entidadeNova.getId_hist_aluno_curso_serie() != null ? new BigDecimal(entidadeNova.getId_hist_aluno_curso_serie()) : null);
			stmt.setString(16, entidadeNova.getDisciplina_nome());
			stmt.setString(17, entidadeNova.getSituacao_final());
			stmt.setString(18, entidadeNova.getNota_final());
			stmt.setString(19, entidadeNova.getPercentual_freq());
			stmt.setString(20, entidadeNova.getTotal_faltas());
			stmt.setString(21, entidadeNova.getTotal_horas());
			stmt.setString(22, entidadeNova.getTotal_horas_relogio());
			stmt.setString(23, entidadeNova.getObservacao());
			stmt.setBigDecimal(24, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
			stmt.setString(25, entidadeNova.getTipo_disciplina());
			// Only slot 1 and the new-row slots 14 to 25 are registered as output.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.NUMERIC);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Each new-row field n is read from position n plus 12, for example ID from 14 and
			// ORDEM from 24, with the same null check before getLong.
			entidadeNova.setId(stmt.getString(14) != null ? stmt.getLong(14) : null);
			entidadeNova.setId_hist_aluno_curso_serie(stmt.getString(15) != null ? stmt.getLong(15) : null);
			entidadeNova.setDisciplina_nome(stmt.getString(16));
			entidadeNova.setSituacao_final(stmt.getString(17));
			entidadeNova.setNota_final(stmt.getString(18));
			entidadeNova.setPercentual_freq(stmt.getString(19));
			entidadeNova.setTotal_faltas(stmt.getString(20));
			entidadeNova.setTotal_horas(stmt.getString(21));
			entidadeNova.setTotal_horas_relogio(stmt.getString(22));
			entidadeNova.setObservacao(stmt.getString(23));
			entidadeNova.setOrdem(stmt.getString(24) != null ? stmt.getLong(24) : null);
			entidadeNova.setTipo_disciplina(stmt.getString(25));
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls the post-update procedure with the same 25-parameter layout as executePrU, but reads
	 * back only the error text.
	 */
	protected String executePoU(Ly_historico_detalhe entidadeNova, Ly_historico_detalhe entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_HISTORICO_DETALHE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HISTORICO_DETALHE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getId_hist_aluno_curso_serie() != null ? new BigDecimal(entidadeVelha.getId_hist_aluno_curso_serie()) : null);
			stmt.setString(4, entidadeVelha.getDisciplina_nome());
			stmt.setString(5, entidadeVelha.getSituacao_final());
			stmt.setString(6, entidadeVelha.getNota_final());
			stmt.setString(7, entidadeVelha.getPercentual_freq());
			stmt.setString(8, entidadeVelha.getTotal_faltas());
			stmt.setString(9, entidadeVelha.getTotal_horas());
			stmt.setString(10, entidadeVelha.getTotal_horas_relogio());
			stmt.setString(11, entidadeVelha.getObservacao());
			stmt.setBigDecimal(12, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
			stmt.setString(13, entidadeVelha.getTipo_disciplina());
			stmt.setBigDecimal(14, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId()) : null);
			stmt.setBigDecimal(15, entidadeNova.getId_hist_aluno_curso_serie() != null ? new BigDecimal(entidadeNova.getId_hist_aluno_curso_serie()) : null);
			stmt.setString(16, entidadeNova.getDisciplina_nome());
			stmt.setString(17, entidadeNova.getSituacao_final());
			stmt.setString(18, entidadeNova.getNota_final());
			stmt.setString(19, entidadeNova.getPercentual_freq());
			stmt.setString(20, entidadeNova.getTotal_faltas());
			stmt.setString(21, entidadeNova.getTotal_horas());
			stmt.setString(22, entidadeNova.getTotal_horas_relogio());
			stmt.setString(23, entidadeNova.getObservacao());
			stmt.setBigDecimal(24, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
			stmt.setString(25, entidadeNova.getTipo_disciplina());
			// Because only slot 1 is output, neither entity is changed by this call.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls the pre-delete procedure with the row being removed and copies every returned value
	 * back into that entity.
	 */
	protected String executePrD(Ly_historico_detalhe entidade)
	{
		if (!existeEP("a_APrD_LY_HISTORICO_DETALHE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The layout matches executePrI: an error slot plus the twelve columns, all registered as
		// in/out below.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HISTORICO_DETALHE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
			stmt.setBigDecimal(3, entidade.getId_hist_aluno_curso_serie() != null ? new BigDecimal(entidade.getId_hist_aluno_curso_serie()) : null);
			stmt.setString(4, entidade.getDisciplina_nome());
			stmt.setString(5, entidade.getSituacao_final());
			stmt.setString(6, entidade.getNota_final());
			stmt.setString(7, entidade.getPercentual_freq());
			stmt.setString(8, entidade.getTotal_faltas());
			stmt.setString(9, entidade.getTotal_horas());
			stmt.setString(10, entidade.getTotal_horas_relogio());
			stmt.setString(11, entidade.getObservacao());
			stmt.setBigDecimal(12, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setString(13, entidade.getTipo_disciplina());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Same null check as on insertion: without it a NULL id would come back as 0.
			entidade.setId(stmt.getString(2) != null ? stmt.getLong(2) : null);
			entidade.setId_hist_aluno_curso_serie(stmt.getString(3) != null ? stmt.getLong(3) : null);
			entidade.setDisciplina_nome(stmt.getString(4));
			entidade.setSituacao_final(stmt.getString(5));
			entidade.setNota_final(stmt.getString(6));
			entidade.setPercentual_freq(stmt.getString(7));
			entidade.setTotal_faltas(stmt.getString(8));
			entidade.setTotal_horas(stmt.getString(9));
			entidade.setTotal_horas_relogio(stmt.getString(10));
			entidade.setObservacao(stmt.getString(11));
			entidade.setOrdem(stmt.getString(12) != null ? stmt.getLong(12) : null);
			entidade.setTipo_disciplina(stmt.getString(13));
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls the post-delete procedure with the removed row and returns only its error text.
	 */
	protected String executePoD(Ly_historico_detalhe entidade)
	{
		if (!existeEP("a_APoD_LY_HISTORICO_DETALHE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HISTORICO_DETALHE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
			stmt.setBigDecimal(3, entidade.getId_hist_aluno_curso_serie() != null ? new BigDecimal(entidade.getId_hist_aluno_curso_serie()) : null);
			stmt.setString(4, entidade.getDisciplina_nome());
			stmt.setString(5, entidade.getSituacao_final());
			stmt.setString(6, entidade.getNota_final());
			stmt.setString(7, entidade.getPercentual_freq());
			stmt.setString(8, entidade.getTotal_faltas());
			stmt.setString(9, entidade.getTotal_horas());
			stmt.setString(10, entidade.getTotal_horas_relogio());
			stmt.setString(11, entidade.getObservacao());
			stmt.setBigDecimal(12, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setString(13, entidade.getTipo_disciplina());
			// Only the error slot is output, so the removed entity keeps the values it had before
			// the call.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
