/*
 * Applies the LY_DIARIO_ELETRONICO rules inside the generic ServicoDAO: it describes the table's
 * columns, resolves error keys to messages, checks required fields and lengths, checks primary and
 * foreign keys against the repository, and calls optional stored procedures. Every check reports
 * failure by throwing LyceumException with a text from getErrorMessage. validarCampos,
 * validarPrimaryKey and validarForeignKey each branch on the OperacaoDAO value, so insertion,
 * removal and alteration see different rules. The procedure methods share one slot layout: slot 1
 * carries the procedure's text back, and the following eight slots carry the row's fields in the
 * same order as getDefinicaoColunas.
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
import techne.lyceum.nucleo.tabela.Ly_diario_eletronico;

/**
 * Abstract, so a concrete subclass is needed before it can be used; getRepositorio and existeEP
 * are inherited from ServicoDAO and supply every database access made here.
 */
public abstract class ServicoDiarioEletronicoDAOBase extends ServicoDAO<Ly_diario_eletronico> {
	
	public ServicoDiarioEletronicoDAOBase() {
		
	}
	
	/**
	 * Only this table name is returned here; the foreign-key checks below name LY_AGENDA and
	 * LY_PLAN_DIDAT_PEDAG_T directly in their SQL.
	 */
	public String getTabela() {
		return "LY_DIARIO_ELETRONICO";
	}
	
	/**
	 * Builds a fresh list of column descriptors on every call, each a DataMap with nomeColuna,
	 * tipoColuna and tamanhoColuna. The order (DISCIPLINA, TURMA, ANO, SEMESTRE, AULA, AGENDA,
	 * COMENTARIOS, STAMP_ATUALIZACAO) is the same order the stored-procedure slots use. The sizes
	 * 20, 20, 4, 2, 20, 15 and 8000 are the limits enforced in validarTamanhoCampos, so a change
	 * to one should be made in both places.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap disciplina;
		disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(disciplina);
		DataMap turma;
		turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(turma);
		DataMap ano;
		ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", Integer.valueOf(4));
		listaColunas.add(ano);
		DataMap semestre;
		semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		// SEMESTRE uses the plain numeric type, and its size 2 is the limit on the length of the
		// value's text.
		semestre.put("tipoColuna", "numeric");
		semestre.put("tamanhoColuna", Integer.valueOf(2));
		listaColunas.add(semestre);
		DataMap aula;
		aula = new DataMap();
		aula.put("nomeColuna", "AULA");
		aula.put("tipoColuna", "T_CODIGO");
		aula.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(aula);
		DataMap agenda;
		agenda = new DataMap();
		agenda.put("nomeColuna", "AGENDA");
		agenda.put("tipoColuna", "T_NUMERO_GRANDE");
		agenda.put("tamanhoColuna", Integer.valueOf(15));
		listaColunas.add(agenda);
		DataMap comentarios;
		comentarios = new DataMap();
		comentarios.put("nomeColuna", "COMENTARIOS");
		comentarios.put("tipoColuna", "varchar");
		comentarios.put("tamanhoColuna", Integer.valueOf(8000));
		listaColunas.add(comentarios);
		DataMap stamp_atualizacao;
		stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		// STAMP_ATUALIZACAO has no counterpart in validarNull or validarTamanhoCampos, so its size
		// 23 is never checked in this class.
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(stamp_atualizacao);
		return listaColunas;
	}
	
	/**
	 * Maps an error key to display text. For a known key it asks MensagemLyceum first. If the
	 * lookup returns something other than the key, that text wins. If it returns the key itself,
	 * this is taken to mean no message was found, and the built-in Portuguese default is used
	 * instead. For example, the disciplina-missing key yields the catalogue text when one exists,
	 * otherwise "Campo disciplina não informado.".
	 */
	public String getErrorMessage(String chave) {
		
		if (chave.equals("lyceum.ly_diario_eletronico.cadastro.campo.disciplina.nao.informado")) {
			// MensagemLyceum.get is called twice per hit, once to compare and once to return, so
			// the lookup must give the same answer both times.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo disciplina não informado.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo disciplina não permitido.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.campo.turma.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo turma não informado.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo turma não permitido.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano não informado.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.campo.semestre.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo semestre não informado.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo semestre não permitido.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.campo.aula.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aula não informado.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aula não permitido.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.campo.agenda.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo agenda não informado.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.agenda.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo agenda não permitido.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.campo.comentarios.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo comentarios não informado.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.comentarios.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo comentarios não permitido.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.diarioeletronico.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DiarioEletronico não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.diarioeletronico.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DiarioEletronico já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.insercao.nao.permitida.nao.existe.agenda.associado.a.diarioeletronico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Agenda associado a DiarioEletronico.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.alteracao.nao.permitida.nao.existe.agenda.associado.a.diarioeletronico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Agenda associado a DiarioEletronico.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.insercao.nao.permitida.nao.existe.plandidatpedagt.associado.a.diarioeletronico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe PlanDidatPedagT associado a DiarioEletronico.";
			}
		} else if (chave.equals("lyceum.ly_diario_eletronico.cadastro.alteracao.nao.permitida.nao.existe.plandidatpedagt.associado.a.diarioeletronico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe PlanDidatPedagT associado a DiarioEletronico.";
			}
		} else {
			// Any key not listed above comes back unchanged. A composed key that matches no branch
			// therefore surfaces to the user as the raw key text.
			return chave;
		}
	}
	
	/**
	 * Throws on the first field, in column order, for which Validacoes.ehNullOuVazio is true. Only
	 * one missing field is reported per call. STAMP_ATUALIZACAO is not examined.
	 */
	protected void validarNull(Ly_diario_eletronico entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.campo.disciplina.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.campo.turma.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.campo.semestre.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAula())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.campo.aula.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAgenda())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.campo.agenda.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getComentarios())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.campo.comentarios.nao.informado"));
		}
	}
	
	/**
	 * Null fields are skipped here because validarNull deals with them. Text fields are measured
	 * by length, and numeric fields by the length of their toString text, so a minus sign counts
	 * as a character.
	 */
	protected void validarTamanhoCampos(Ly_diario_eletronico entidade) {
		if ((entidade.getDisciplina() != null) && (entidade.getDisciplina().length() > 20)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if ((entidade.getTurma() != null) && (entidade.getTurma().length() > 20)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		// ANO 2024 gives "2024", which is 4 characters and passes. 12345 gives 5 characters and
		// fails. -999 also gives 4 characters and passes.
		if ((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// SEMESTRE 12 passes, while 100 and -10 (3 characters each) fail.
		if ((entidade.getSemestre() != null) && (entidade.getSemestre().toString().length() > 2)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
		if ((entidade.getAula() != null) && (entidade.getAula().length() > 20)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.aula.nao.permitido"));
		}
		// AGENDA allows up to 15 digits, so 999999999999999 passes and 1000000000000000 fails.
		if ((entidade.getAgenda() != null) && (entidade.getAgenda().toString().length() > 15)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.agenda.nao.permitido"));
		}
		if ((entidade.getComentarios() != null) && (entidade.getComentarios().length() > 8000)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.tamanho.campo.comentarios.nao.permitido"));
		}
	}
	
	/**
	 * Picks which entity to check by operation. Insertion checks only the new entity, removal
	 * checks only the old one, and alteration checks both. Any other operation value passes
	 * without checks.
	 */
	@Override
	protected void validarCampos(Ly_diario_eletronico entidadeVelha, Ly_diario_eletronico entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration the new entity is checked before the old one, so a fault in the
			// incoming data is reported ahead of one already stored.
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}
	/**
	 * Queries the repository with existePK for the entity's key. Removal needs a non-null key that
	 * exists, and insertion must not reuse an existing key.
	 */
	@Override
	protected void validarPrimaryKey(Ly_diario_eletronico entidadeVelha, Ly_diario_eletronico entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || (!this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_diario_eletronico.class))) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.diarioeletronico.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null key on the new entity skips the lookup and passes. Only a
			// non-null key that is absent from the table fails.
			if ((entidadeNova.getPK() != null) && (!this.getRepositorio().existePK(entidadeNova.getPK(), Ly_diario_eletronico.class))) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.diarioeletronico.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insertion a null key also passes. The error is raised only when the key is
			// already present.
			if ((entidadeNova.getPK() != null) && (this.getRepositorio().existePK(entidadeNova.getPK(), Ly_diario_eletronico.class))) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro.diarioeletronico.ja.cadastrado"));
			}
		}
	}
	/**
	 * Checks that the AGENDA value refers to an existing LY_AGENDA row. The check applies only to
	 * insertion and alteration, and a null AGENDA is treated as no reference at all.
	 */
	protected void validarForeignKeyFkLyDiariDiarioAgLyAgend(Ly_diario_eletronico entidadeVelha, Ly_diario_eletronico entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getAgenda() == null) {
				return;
			}
			// On alteration an unchanged AGENDA skips the database query. This step reads
			// entidadeVelha, so entidadeVelha must not be null for alterations.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAgenda().equals(entidadeVelha.getAgenda())) {
				return;
			}
			StringBuilder query = new StringBuilder();
			// SELECT DISTINCT 1 returns at most one row, so only existence matters. The :agenda
			// placeholder is filled by name from the params map through existeRegistroSql.
			query.append(" SELECT DISTINCT 1 FROM LY_AGENDA WHERE ");
			query.append(" LY_AGENDA.AGENDA = :agenda ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("agenda", entidadeNova.getAgenda());
			
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation's lowercased text. It matches the insercao
				// or alteracao branch of getErrorMessage only when operacao.toString() lowercases
				// to exactly those words; otherwise the raw key is shown.
				throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.agenda.associado.a.diarioeletronico"));
			}
		}
	}
	/**
	 * Checks that the five-part reference (AULA, SEMESTRE, TURMA, ANO, DISCIPLINA) matches a row
	 * in LY_PLAN_DIDAT_PEDAG_T, only for insertion and alteration.
	 */
	protected void validarForeignKeyFkLyDiariPlanoDiaLyPlan(Ly_diario_eletronico entidadeVelha, Ly_diario_eletronico entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// If any one of the five parts is null, the whole reference is skipped, even when the
			// other four are set.
			if (entidadeNova.getAula() == null || entidadeNova.getSemestre() == null || entidadeNova.getTurma() == null || entidadeNova.getAno() == null || entidadeNova.getDisciplina() == null) {
				return;
			}
			// The query is skipped only when all five parts equal the old entity's values.
			// Changing just one part, for example TURMA from A to B, triggers the query. An old
			// part that is null makes equals return false, so the check also runs in that case.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAula().equals(entidadeVelha.getAula()) && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) && entidadeNova.getTurma().equals(entidadeVelha.getTurma()) && entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) {
				return;
			}
			// All five columns are ANDed, so a single row must match every part at once. Matching
			// rows for separate parts are not enough.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_PLAN_DIDAT_PEDAG_T WHERE ");
			query.append(" LY_PLAN_DIDAT_PEDAG_T.AULA = :aula ");
			query.append(" AND ");
			query.append(" LY_PLAN_DIDAT_PEDAG_T.SEMESTRE = :semestre ");
			query.append(" AND ");
			query.append(" LY_PLAN_DIDAT_PEDAG_T.TURMA = :turma ");
			query.append(" AND ");
			query.append(" LY_PLAN_DIDAT_PEDAG_T.ANO = :ano ");
			query.append(" AND ");
			query.append(" LY_PLAN_DIDAT_PEDAG_T.DISCIPLINA = :disciplina ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aula", entidadeNova.getAula());
			params.put("semestre", entidadeNova.getSemestre());
			params.put("turma", entidadeNova.getTurma());
			params.put("ano", entidadeNova.getAno());
			params.put("disciplina", entidadeNova.getDisciplina());
			
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// Uses the same operation-based key composition as the AGENDA check, so the same
				// toString condition applies to the resulting message.
				throw new LyceumException(this.getErrorMessage("lyceum.ly_diario_eletronico.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.plandidatpedagt.associado.a.diarioeletronico"));
			}
		}
	}
	
	/**
	 * Runs the AGENDA check first, then the plan check. Because the first failure throws, an
	 * entity that breaks both rules reports only the AGENDA error.
	 */
	@Override
	protected void validarForeignKey(Ly_diario_eletronico entidadeVelha, Ly_diario_eletronico entidadeNova, OperacaoDAO operacao) {
		this.validarForeignKeyFkLyDiariDiarioAgLyAgend(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyDiariPlanoDiaLyPlan(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * If the stored procedure exists, calls it with the entity's eight fields and writes every
	 * value the procedure returns back into the same entity. The procedure can therefore rewrite
	 * the row's fields before the caller uses them.
	 */
	@Override
	protected String executePrI(Ly_diario_eletronico entidade){
		// When existeEP reports no such procedure, nothing is sent to the database and the result
		// is null rather than a text.
		if (this.existeEP("a_APrI_LY_DIARIO_ELETRONICO") == false) {
			return null;
		}
		// The connection belongs to the repository and is not closed here. Only the
		// CallableStatement is closed, by the try-with-resources block.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DIARIO_ELETRONICO(?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 is sent as null and registered as VARCHAR output. It is the channel through
			// which the procedure returns its text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			// The numeric fields are sent as BigDecimal, matching the NUMERIC registration of
			// their output slots. A null field is sent as SQL NULL.
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(6, entidade.getAula());
			stmt.setBigDecimal(7, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda()) : null);
			stmt.setString(8, entidade.getComentarios());
			// The timestamp is sent as java.sql.Timestamp built from its milliseconds, matching the
			// TIMESTAMP registration of the output slot.
			stmt.setTimestamp(9, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null));
			// Registering slots 1 to 9 as outputs makes slots 2 to 9 both input and output, which
			// is what allows the read-back below.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			// The numeric outputs are read with getShort, getByte and getLong. These JDBC getters
			// return 0 for SQL NULL, so a NULL coming back from the procedure is stored as 0.
			entidade.setAno((stmt.getShort(4)));
			entidade.setSemestre((stmt.getByte(5)));
			entidade.setAula(stmt.getString(6));
			entidade.setAgenda((stmt.getLong(7)));
			entidade.setComentarios(stmt.getString(8));
			// The updated timestamp is read back with getTimestamp, so it arrives as
			// java.sql.Timestamp.
			entidade.setStamp_atualizacao((stmt.getTimestamp(9)));
			// Returns slot 1 exactly as the procedure left it, which may be null.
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
	 * Sends the same nine slots as executePrI, but only slot 1 is registered as output. The entity
	 * is left unchanged and only the procedure's slot-1 text comes back.
	 */
	@Override
	protected String executePoI(Ly_diario_eletronico entidade){
		if (this.existeEP("a_APoI_LY_DIARIO_ELETRONICO") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DIARIO_ELETRONICO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(6, entidade.getAula());
			stmt.setBigDecimal(7, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda()) : null);
			stmt.setString(8, entidade.getComentarios());
			stmt.setTimestamp(9, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null));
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
	
	/**
	 * Calls a seventeen-slot procedure. Slot 1 is the text output, slots 2 to 9 carry the old
	 * entity's fields as input only, and slots 10 to 17 carry the new entity's fields in the same
	 * column order. Note that the parameter order here is nova, velha, while the slot order is old
	 * then new.
	 */
	@Override
	protected String executePrU(Ly_diario_eletronico entidadeNova, Ly_diario_eletronico entidadeVelha) {
		if (this.existeEP("a_APrU_LY_DIARIO_ELETRONICO") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DIARIO_ELETRONICO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getTurma());
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(6, entidadeVelha.getAula());
			stmt.setBigDecimal(7, entidadeVelha.getAgenda() != null ? new BigDecimal(entidadeVelha.getAgenda()) : null);
			stmt.setString(8, entidadeVelha.getComentarios());
			stmt.setTimestamp(9, (entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null));
			stmt.setString(10, entidadeNova.getDisciplina());
			stmt.setString(11, entidadeNova.getTurma());
			stmt.setBigDecimal(12, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(13, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(14, entidadeNova.getAula());
			stmt.setBigDecimal(15, entidadeNova.getAgenda() != null ? new BigDecimal(entidadeNova.getAgenda()) : null);
			stmt.setString(16, entidadeNova.getComentarios());
			stmt.setTimestamp(17, (entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null));
			// Only slot 1 and slots 10 to 17 are registered as outputs, so the procedure can
			// rewrite the new values but not the old ones.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// The values read back overwrite entidadeNova, while entidadeVelha keeps the values it
			// was sent with.
			entidadeNova.setDisciplina(stmt.getString(10));
			entidadeNova.setTurma(stmt.getString(11));
			entidadeNova.setAno((stmt.getShort(12)));
			entidadeNova.setSemestre((stmt.getByte(13)));
			entidadeNova.setAula(stmt.getString(14));
			entidadeNova.setAgenda((stmt.getLong(15)));
			entidadeNova.setComentarios(stmt.getString(16));
			entidadeNova.setStamp_atualizacao((stmt.getTimestamp(17)));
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
	 * Uses the same seventeen-slot layout as executePrU, but registers only slot 1 as output, so
	 * neither entity is changed. Only the procedure's slot-1 text is returned.
	 */
	@Override
	protected String executePoU(Ly_diario_eletronico entidadeNova, Ly_diario_eletronico entidadeVelha) {
		if (this.existeEP("a_APoU_LY_DIARIO_ELETRONICO") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DIARIO_ELETRONICO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getTurma());
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(6, entidadeVelha.getAula());
			stmt.setBigDecimal(7, entidadeVelha.getAgenda() != null ? new BigDecimal(entidadeVelha.getAgenda()) : null);
			stmt.setString(8, entidadeVelha.getComentarios());
			stmt.setTimestamp(9, (entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null));
			stmt.setString(10, entidadeNova.getDisciplina());
			stmt.setString(11, entidadeNova.getTurma());
			stmt.setBigDecimal(12, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(13, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(14, entidadeNova.getAula());
			stmt.setBigDecimal(15, entidadeNova.getAgenda() != null ? new BigDecimal(entidadeNova.getAgenda()) : null);
			stmt.setString(16, entidadeNova.getComentarios());
			stmt.setTimestamp(17, (entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null));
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
	
	/**
	 * Has the same slot layout and write-back as executePrI. The entity passed in has its eight
	 * fields replaced by whatever the procedure returns in slots 2 to 9.
	 */
	@Override
	protected String executePrD(Ly_diario_eletronico entidade){
		if (this.existeEP("a_APrD_LY_DIARIO_ELETRONICO") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DIARIO_ELETRONICO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(6, entidade.getAula());
			stmt.setBigDecimal(7, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda()) : null);
			stmt.setString(8, entidade.getComentarios());
			stmt.setTimestamp(9, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null));
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			// As in executePrI, a NULL returned for ANO, SEMESTRE or AGENDA is stored on the
			// entity as 0.
			entidade.setAno((stmt.getShort(4)));
			entidade.setSemestre((stmt.getByte(5)));
			entidade.setAula(stmt.getString(6));
			entidade.setAgenda((stmt.getLong(7)));
			entidade.setComentarios(stmt.getString(8));
			entidade.setStamp_atualizacao((stmt.getTimestamp(9)));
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
	 * Has the same nine-slot input as executePrD, with only slot 1 read back. A missing procedure
	 * returns null, and any SQLException is rethrown as TechneApplicationException.
	 */
	@Override
	protected String executePoD(Ly_diario_eletronico entidade){
		if (this.existeEP("a_APoD_LY_DIARIO_ELETRONICO") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DIARIO_ELETRONICO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(6, entidade.getAula());
			stmt.setBigDecimal(7, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda()) : null);
			stmt.setString(8, entidade.getComentarios());
			stmt.setTimestamp(9, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null));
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
