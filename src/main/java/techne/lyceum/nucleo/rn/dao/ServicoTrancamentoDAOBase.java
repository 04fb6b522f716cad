/*
 * Supplies the table-specific parts that the generic ServicoDAO base needs for LY_TRANCAMENTO.
 * These parts are a column catalogue, Portuguese error texts with overrides from MensagemLyceum,
 * entity validation, and wrappers around optional stored procedures. The validation hooks check
 * required fields and lengths, the primary key, the SEM_TRANC/ALUNO/ANO_TRANC unique key and four
 * foreign keys. Each check queries the repository and throws LyceumException with a text from
 * getErrorMessage. Each of the six execute methods first asks existeEP whether its procedure
 * exists and returns null if it does not. Otherwise it calls the procedure over the repository
 * connection and returns the text of output parameter 1, and the PrI, PrU and PrD variants also
 * copy the procedure's outputs back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_trancamento;

/**
 * Abstract, so only a subclass can be instantiated; getRepositorio and existeEP, used throughout,
 * are inherited from ServicoDAO.
 */
public abstract class ServicoTrancamentoDAOBase extends ServicoDAO<Ly_trancamento> {

	/**
	 * The same table name is also hard-coded in the SQL strings of the unique-key check, so
	 * renaming must touch both places.
	 */
	public String getTabela() {
		return "LY_TRANCAMENTO";
	}

	/**
	 * Builds a fresh list on every call, so callers may change the result without affecting later
	 * calls. Each entry is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna. The
	 * 14 entries follow the same order as procedure parameters 2 to 15 in the execute methods.
	 */
	public List<DataMap> getDefinicaoColunas() {

		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		// This size and the others below repeat the limits enforced in validarTamanhoCampos (20,
		// 4, 2, 100, 20, 20 and 2000); change both together or they disagree.
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		DataMap ano_tranc = new DataMap();
		ano_tranc.put("nomeColuna", "ANO_TRANC");
		ano_tranc.put("tipoColuna", "T_ANO");
		ano_tranc.put("tamanhoColuna", 4);
		listaColunas.add(ano_tranc);
		DataMap sem_tranc = new DataMap();
		sem_tranc.put("nomeColuna", "SEM_TRANC");
		sem_tranc.put("tipoColuna", "T_SEMESTRE2");
		sem_tranc.put("tamanhoColuna", 2);
		listaColunas.add(sem_tranc);
		// Date columns carry size 23 here, but validarTamanhoCampos applies no length check to
		// them.
		DataMap dt_tranc = new DataMap();
		dt_tranc.put("nomeColuna", "DT_TRANC");
		dt_tranc.put("tipoColuna", "T_DATA");
		dt_tranc.put("tamanhoColuna", 23);
		listaColunas.add(dt_tranc);
		DataMap obs = new DataMap();
		obs.put("nomeColuna", "OBS");
		obs.put("tipoColuna", "T_ALFALARGE");
		obs.put("tamanhoColuna", 100);
		listaColunas.add(obs);
		DataMap dt_insercao = new DataMap();
		dt_insercao.put("nomeColuna", "DT_INSERCAO");
		dt_insercao.put("tipoColuna", "T_DATA");
		dt_insercao.put("tamanhoColuna", 23);
		listaColunas.add(dt_insercao);
		DataMap dt_ultalt = new DataMap();
		dt_ultalt.put("nomeColuna", "DT_ULTALT");
		dt_ultalt.put("tipoColuna", "T_DATA");
		dt_ultalt.put("tamanhoColuna", 23);
		listaColunas.add(dt_ultalt);
		DataMap motivo_tranc = new DataMap();
		motivo_tranc.put("nomeColuna", "MOTIVO_TRANC");
		motivo_tranc.put("tipoColuna", "T_CODIGO");
		motivo_tranc.put("tamanhoColuna", 20);
		listaColunas.add(motivo_tranc);
		DataMap causa_tranc = new DataMap();
		causa_tranc.put("nomeColuna", "CAUSA_TRANC");
		causa_tranc.put("tipoColuna", "T_CODIGO");
		causa_tranc.put("tamanhoColuna", 20);
		listaColunas.add(causa_tranc);
		// The five FL_FIELD columns share one type and a 2000-character size, matching their limit
		// in validarTamanhoCampos.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);
		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);
		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);
		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);
		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);
		return listaColunas;
	}

	/**
	 * For each known key, the method first looks the key up in MensagemLyceum. A result equal to
	 * the key itself is treated as "no override", and the built-in Portuguese text is returned
	 * instead. For example, if MensagemLyceum returns the key
	 * "lyceum.ly_trancamento.cadastro.campo.aluno.nao.informado" unchanged, the caller gets "Campo
	 * aluno não informado.". The chave parameter must not be null, because chave.equals is the
	 * first call made.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_trancamento.cadastro.campo.aluno.nao.informado")) {
			// MensagemLyceum.get is called twice on an override hit, once to compare and once to
			// return, so both calls must give the same text.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aluno não informado.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.campo.ano_tranc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo ano_tranc não informado.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.tamanho.campo.ano_tranc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano_tranc não permitido.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.campo.sem_tranc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo sem_tranc não informado.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.tamanho.campo.sem_tranc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo sem_tranc não permitido.";
		}
		// No "not informed" texts exist from here on, because validarNull checks only aluno,
		// ano_tranc and sem_tranc.
		if (chave.equals("lyceum.ly_trancamento.cadastro.tamanho.campo.obs.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo obs não permitido.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.tamanho.campo.motivo_tranc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo motivo_tranc não permitido.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.tamanho.campo.causa_tranc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo causa_tranc não permitido.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_01 não permitido.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_02 não permitido.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_03 não permitido.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_04 não permitido.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_05 não permitido.";
		}
		// These two keys are used by validarPrimaryKey: "nao.cadastrado" for removal or update of
		// a missing row, and "ja.cadastrado" for an insertion whose PK already exists.
		if (chave.equals("lyceum.ly_trancamento.cadastro.trancamento.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Trancamento não cadastrado.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.trancamento.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Trancamento já cadastrado.";
		}
		// The column list in this text matches the three columns queried by
		// validarUniqueKeyLyTrandamentoPk2.
		if (chave.equals("lyceum.ly_trancamento.cadastro.trancamento.lytrandamentopk2.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: " + "SEM_TRANC,ALUNO,ANO_TRANC";
		}
		// The foreign-key checks build this key and the seven like it from
		// operacao.toString().toLowerCase(). They match only when that call gives "insercao" or
		// "alteracao"; any other text falls through to the final return.
		if (chave.equals("lyceum.ly_trancamento.cadastro.insercao.nao.permitida.nao.existe.causatrancamento.associado.a.trancamento")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe CausaTrancamento associado a Trancamento.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.alteracao.nao.permitida.nao.existe.causatrancamento.associado.a.trancamento")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe CausaTrancamento associado a Trancamento.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.insercao.nao.permitida.nao.existe.motivotrancamento.associado.a.trancamento")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe MotivoTrancamento associado a Trancamento.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.alteracao.nao.permitida.nao.existe.motivotrancamento.associado.a.trancamento")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe MotivoTrancamento associado a Trancamento.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.trancamento")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Aluno associado a Trancamento.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.trancamento")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Aluno associado a Trancamento.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.trancamento")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe PeriodoLetivo associado a Trancamento.";
		}
		if (chave.equals("lyceum.ly_trancamento.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.trancamento")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe PeriodoLetivo associado a Trancamento.";
		}

		// Any key without a case, including a foreign-key key built from some other operation
		// name, is returned unchanged as the message itself.
		return chave;
	}

	/**
	 * Checks the three key columns in the order aluno, ano_tranc, sem_tranc, and throws at the
	 * first one that Validacoes.ehNullOuVazio reports as missing. Only one message is raised per
	 * call, and the optional columns are not checked here.
	 */
	protected void validarNull(Ly_trancamento entidade, boolean validaIdentity) {

		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno_tranc())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.campo.ano_tranc.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSem_tranc())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.campo.sem_tranc.nao.informado"));
		}
	}

	/**
	 * A null field passes; only present values are measured. Dates and timestamps have no check,
	 * and the first field over its limit throws, so later fields are not examined.
	 */
	protected void validarTamanhoCampos(Ly_trancamento entidade) {

		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		// The year and semester are numeric, so the length of their decimal text is what is
		// measured. A year of 2024 gives "2024", length 4, and passes, while 12345 gives length 5
		// and fails. A minus sign counts as a character.
		if (entidade.getAno_tranc() != null && entidade.getAno_tranc().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.tamanho.campo.ano_tranc.nao.permitido"));
		}
		// For the semester, 12 passes with length 2, and 100 fails with length 3.
		if (entidade.getSem_tranc() != null && entidade.getSem_tranc().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.tamanho.campo.sem_tranc.nao.permitido"));
		}
		if (entidade.getObs() != null && entidade.getObs().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.tamanho.campo.obs.nao.permitido"));
		}
		if (entidade.getMotivo_tranc() != null && entidade.getMotivo_tranc().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.tamanho.campo.motivo_tranc.nao.permitido"));
		}
		if (entidade.getCausa_tranc() != null && entidade.getCausa_tranc().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.tamanho.campo.causa_tranc.nao.permitido"));
		}
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check for each operation. Insertion checks only the new entity,
	 * removal only the old one, and update checks both, new first, so a bad new value is reported
	 * before a bad stored one. Any other OperacaoDAO value checks nothing.
	 */
	@Override
	protected void validarCampos(Ly_trancamento entidadeVelha, Ly_trancamento entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Removal requires a non-null PK that the repository reports as existing. For update and
	 * insertion, a null new PK skips the lookup entirely. Otherwise update requires the PK to
	 * exist and insertion requires it to be absent.
	 */
	@Override
	protected void validarPrimaryKey(Ly_trancamento entidadeVelha, Ly_trancamento entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_trancamento.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.trancamento.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_trancamento.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.trancamento.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_trancamento.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.trancamento.ja.cadastrado"));
			}
		}
	}

	/**
	 * Applies only to insertion and update; removal passes untouched. The duplicate query finds
	 * any row holding the new semester, student and year.
	 */
	protected void validarUniqueKeyLyTrandamentoPk2(Ly_trancamento entidadeVelha, Ly_trancamento entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// On update, the query is skipped when semester, student and year are all unchanged,
			// because it would otherwise find the row itself and report a false conflict. The
			// fields compare null-to-null as equal, and aluno compares ignoring case. For example,
			// old (1, "A1", 2023) and new (1, "a1", 2023) skip the query, while new (2, "A1",
			// 2023) runs it.
			if (operacao == OperacaoDAO.ALTERACAO
					&& (((entidadeVelha.getSem_tranc() == null && entidadeNova.getSem_tranc() == null) || (entidadeVelha.getSem_tranc() != null && entidadeVelha
							.getSem_tranc().equals(entidadeNova.getSem_tranc()))))
					&& (((entidadeVelha.getAluno() == null && entidadeNova.getAluno() == null) || (entidadeVelha.getAluno() != null && entidadeVelha.getAluno()
							.equalsIgnoreCase(entidadeNova.getAluno()))))
					&& (((entidadeVelha.getAno_tranc() == null && entidadeNova.getAno_tranc() == null) || (entidadeVelha.getAno_tranc() != null && entidadeVelha
							.getAno_tranc().equals(entidadeNova.getAno_tranc()))))) {
				return;
			}

			// The :name placeholders are bound from the params map below, so each map key must
			// equal its placeholder name.
			String query = " SELECT DISTINCT 1 FROM LY_TRANCAMENTO" + " WHERE " + " SEM_TRANC = :sem_tranc " + " AND " + " ALUNO = :aluno " + " AND "
					+ " ANO_TRANC = :ano_tranc ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("sem_tranc", entidadeNova.getSem_tranc());
			params.put("aluno", entidadeNova.getAluno());
			params.put("ano_tranc", entidadeNova.getAno_tranc());
			// Any matching row at all fails the operation, since DISTINCT 1 only tells whether a
			// row exists.
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_trancamento.cadastro.trancamento.lytrandamentopk2.ja.cadastrado"));
			}
		}

	}

	/**
	 * Delegates to the single unique-key check defined in this class; add any further unique-key
	 * checks here.
	 */
	@Override
	protected void validarUniqueKey(Ly_trancamento entidadeVelha, Ly_trancamento entidadeNova, OperacaoDAO operacao) {

		this.validarUniqueKeyLyTrandamentoPk2(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Runs only for insertion and update. A null cause means no reference, so nothing is looked
	 * up.
	 */
	protected void validarForeignKeyFkLyTrancamentoLyCausaTrancamento(Ly_trancamento entidadeVelha, Ly_trancamento entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCausa_tranc() == null) {
				return;
			}
			// An unchanged cause on update is not re-queried. The comparison uses case-sensitive
			// equals, unlike the aluno comparison in the unique-key check.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCausa_tranc().equals(entidadeVelha.getCausa_tranc())) {
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_CAUSA_TRANCAMENTO" + " WHERE " + " LY_CAUSA_TRANCAMENTO.CAUSA_TRANC = :causa_tranc ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("causa_tranc", entidadeNova.getCausa_tranc());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key embeds the lowercased operation name. When operacao prints as
				// INSERCAO, the key becomes "...cadastro.insercao.nao.permitida...", which
				// getErrorMessage maps to the insertion text.
				throw new LyceumException(
						getErrorMessage("lyceum.ly_trancamento.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.causatrancamento.associado.a.trancamento"));

			}
		}

	}

	/**
	 * Same pattern as the cause check, against LY_MOTIVO_TRANCAMENTO. A null motive is skipped,
	 * and an unchanged motive is not re-queried on update.
	 */
	protected void validarForeignKeyFkLyTrancamentoLyMotivoTrancamento(Ly_trancamento entidadeVelha, Ly_trancamento entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getMotivo_tranc() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getMotivo_tranc().equals(entidadeVelha.getMotivo_tranc())) {
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_MOTIVO_TRANCAMENTO" + " WHERE " + " LY_MOTIVO_TRANCAMENTO.MOTIVO_TRANC = :motivo_tranc ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("motivo_tranc", entidadeNova.getMotivo_tranc());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_trancamento.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.motivotrancamento.associado.a.trancamento"));

			}
		}

	}

	/**
	 * Same pattern for the student reference in LY_ALUNO. A null aluno is skipped here, although
	 * validarNull already rejects it during validarCampos.
	 */
	protected void validarForeignKeyFkLyTrancAlTrancaLyAluno(Ly_trancamento entidadeVelha, Ly_trancamento entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAluno() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_ALUNO" + " WHERE " + " LY_ALUNO.ALUNO = :aluno ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_trancamento.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.trancamento"));

			}
		}

	}

	/**
	 * Both year and semester must be non-null for the lookup to run; if either is null, the check
	 * passes.
	 */
	protected void validarForeignKeyFkLyTrancTrancamenLyPerio(Ly_trancamento entidadeVelha, Ly_trancamento entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAno_tranc() == null || entidadeNova.getSem_tranc() == null) {
				return;
			}
			// On update, the check is skipped only when the year and the semester are both
			// unchanged; a change in either one triggers the lookup.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAno_tranc().equals(entidadeVelha.getAno_tranc())
					&& entidadeNova.getSem_tranc().equals(entidadeVelha.getSem_tranc())) {
				return;
			}

			// ANO_TRANC is matched against LY_PERIODO_LETIVO.ANO and SEM_TRANC against PERIODO.
			// For example, year 2024 with semester 1 needs a period row with ANO 2024 and PERIODO
			// 1.
			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO" + " WHERE " + " LY_PERIODO_LETIVO.ANO = :ano_tranc " + " AND "
					+ " LY_PERIODO_LETIVO.PERIODO = :sem_tranc ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano_tranc", entidadeNova.getAno_tranc());
			params.put("sem_tranc", entidadeNova.getSem_tranc());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_trancamento.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.trancamento"));

			}
		}

	}

	/**
	 * Runs the four reference checks in a fixed order: cause, motive, student, then academic
	 * period. Each check throws on failure, so the first missing reference stops the rest and is
	 * the only one reported.
	 */
	@Override
	protected void validarForeignKey(Ly_trancamento entidadeVelha, Ly_trancamento entidadeNova, OperacaoDAO operacao) {

		this.validarForeignKeyFkLyTrancamentoLyCausaTrancamento(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyTrancamentoLyMotivoTrancamento(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyTrancAlTrancaLyAluno(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyTrancTrancamenLyPerio(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Returns null when existeEP reports the procedure as absent. Otherwise it returns the text
	 * the procedure leaves in parameter 1, after copying the procedure's outputs back into the
	 * entity.
	 */
	@Override
	protected String executePrI(Ly_trancamento entidade) {

		if (!this.existeEP("a_APrI_LY_TRANCAMENTO")) {
			return null;
		}
		// The connection belongs to the repository and is left open here; try-with-resources
		// closes only the statement.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// 15 placeholders: parameter 1 carries the message, and parameters 2 to 15 carry the
		// columns in getDefinicaoColunas order.
		String sql = "{call a_APrI_LY_TRANCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		try (CallableStatement stmt = conn.prepareCall(sql)) {
			// Parameter 1 is sent as null and also registered for output, so it serves only to
			// carry the procedure's message back.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			// The year is narrowed with shortValue and the semester with byteValue before becoming
			// a BigDecimal. Only values inside the short and byte ranges pass through unchanged,
			// and a null field binds SQL NULL.
			stmt.setBigDecimal(3, entidade.getAno_tranc() != null ? new BigDecimal(entidade.getAno_tranc().shortValue()) : null);
			stmt.setBigDecimal(4, entidade.getSem_tranc() != null ? new BigDecimal(entidade.getSem_tranc().byteValue()) : null);
			// Dates become Timestamps through getTime, which keeps millisecond precision; a null
			// date binds NULL.
			stmt.setTimestamp(5, entidade.getDt_tranc() != null ? new java.sql.Timestamp(entidade.getDt_tranc().getTime()) : null);
			stmt.setString(6, entidade.getObs());
			stmt.setTimestamp(7, entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(8, entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
			stmt.setString(9, entidade.getMotivo_tranc());
			stmt.setString(10, entidade.getCausa_tranc());
			stmt.setString(11, entidade.getFl_field_01());
			stmt.setString(12, entidade.getFl_field_02());
			stmt.setString(13, entidade.getFl_field_03());
			stmt.setString(14, entidade.getFl_field_04());
			stmt.setString(15, entidade.getFl_field_05());
			// Registering parameters that were already set makes them in-out, so the procedure can
			// both read and replace each column value.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.execute();
			// Every output is read back, so a procedure that leaves a parameter untouched still
			// returns the value that was sent in.
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			// The JDBC getShort and getByte return 0 for SQL NULL, so a null year or semester
			// output is stored in the entity as 0, not null.
			entidade.setAno_tranc(stmt.getShort(3));
			entidade.setSem_tranc(stmt.getByte(4));
			// The procedure's date outputs are registered as TIMESTAMP and read with getTimestamp,
			// which yields java.sql.Timestamp values.
			entidade.setDt_tranc(stmt.getTimestamp(5));
			entidade.setObs(stmt.getString(6));
			entidade.setDt_insercao(stmt.getTimestamp(7));
			entidade.setDt_ultalt(stmt.getTimestamp(8));
			entidade.setMotivo_tranc(stmt.getString(9));
			entidade.setCausa_tranc(stmt.getString(10));
			entidade.setFl_field_01(stmt.getString(11));
			entidade.setFl_field_02(stmt.getString(12));
			entidade.setFl_field_03(stmt.getString(13));
			entidade.setFl_field_04(stmt.getString(14));
			entidade.setFl_field_05(stmt.getString(15));
			return erro;
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying only the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Binds the same 15 inputs as executePrI, but only parameter 1 is registered for output. The
	 * entity is therefore left unchanged, and only the procedure's message is returned.
	 */
	@Override
	protected String executePoI(Ly_trancamento entidade) {

		if (!this.existeEP("a_APoI_LY_TRANCAMENTO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		String sql = "{call a_APoI_LY_TRANCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		// The statement is closed by try-with-resources; the repository connection stays open.
		try (CallableStatement stmt = conn.prepareCall(sql)) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getAno_tranc() != null ? new BigDecimal(entidade.getAno_tranc().shortValue()) : null);
			stmt.setBigDecimal(4, entidade.getSem_tranc() != null ? new BigDecimal(entidade.getSem_tranc().byteValue()) : null);
			stmt.setTimestamp(5, entidade.getDt_tranc() != null ? new java.sql.Timestamp(entidade.getDt_tranc().getTime()) : null);
			stmt.setString(6, entidade.getObs());
			stmt.setTimestamp(7, entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(8, entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
			stmt.setString(9, entidade.getMotivo_tranc());
			stmt.setString(10, entidade.getCausa_tranc());
			stmt.setString(11, entidade.getFl_field_01());
			stmt.setString(12, entidade.getFl_field_02());
			stmt.setString(13, entidade.getFl_field_03());
			stmt.setString(14, entidade.getFl_field_04());
			stmt.setString(15, entidade.getFl_field_05());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// As in executePrI, every SQLException becomes a TechneApplicationException with the
			// driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * The parameter list puts entidadeNova first, but the old row is bound first. Parameter 1 is
	 * the message, 2 to 15 hold the old row, and 16 to 29 hold the new row in the same column
	 * order.
	 */
	@Override
	protected String executePrU(Ly_trancamento entidadeNova, Ly_trancamento entidadeVelha) {

		if (!this.existeEP("a_APrU_LY_TRANCAMENTO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// 29 placeholders: 1 for the message plus two blocks of 14 columns each.
		String sql = "{call a_APrU_LY_TRANCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		try (CallableStatement stmt = conn.prepareCall(sql)) {
			stmt.setString(1, null);
			// The old-row block is input only; none of positions 2 to 15 is registered for output,
			// so the procedure cannot change the old entity.
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getAno_tranc() != null ? new BigDecimal(entidadeVelha.getAno_tranc().shortValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getSem_tranc() != null ? new BigDecimal(entidadeVelha.getSem_tranc().byteValue()) : null);
			stmt.setTimestamp(5, entidadeVelha.getDt_tranc() != null ? new java.sql.Timestamp(entidadeVelha.getDt_tranc().getTime()) : null);
			stmt.setString(6, entidadeVelha.getObs());
			stmt.setTimestamp(7, entidadeVelha.getDt_insercao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(8, entidadeVelha.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime()) : null);
			stmt.setString(9, entidadeVelha.getMotivo_tranc());
			stmt.setString(10, entidadeVelha.getCausa_tranc());
			stmt.setString(11, entidadeVelha.getFl_field_01());
			stmt.setString(12, entidadeVelha.getFl_field_02());
			stmt.setString(13, entidadeVelha.getFl_field_03());
			stmt.setString(14, entidadeVelha.getFl_field_04());
			stmt.setString(15, entidadeVelha.getFl_field_05());
			// Each new-row position is its old-row position plus 14. For example, ALUNO moves from
			// 2 to 16 and FL_FIELD_05 from 15 to 29.
			stmt.setString(16, entidadeNova.getAluno());
			stmt.setBigDecimal(17, entidadeNova.getAno_tranc() != null ? new BigDecimal(entidadeNova.getAno_tranc().shortValue()) : null);
			stmt.setBigDecimal(18, entidadeNova.getSem_tranc() != null ? new BigDecimal(entidadeNova.getSem_tranc().byteValue()) : null);
			stmt.setTimestamp(19, entidadeNova.getDt_tranc() != null ? new java.sql.Timestamp(entidadeNova.getDt_tranc().getTime()) : null);
			stmt.setString(20, entidadeNova.getObs());
			stmt.setTimestamp(21, entidadeNova.getDt_insercao() != null ? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(22, entidadeNova.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime()) : null);
			stmt.setString(23, entidadeNova.getMotivo_tranc());
			stmt.setString(24, entidadeNova.getCausa_tranc());
			stmt.setString(25, entidadeNova.getFl_field_01());
			stmt.setString(26, entidadeNova.getFl_field_02());
			stmt.setString(27, entidadeNova.getFl_field_03());
			stmt.setString(28, entidadeNova.getFl_field_04());
			stmt.setString(29, entidadeNova.getFl_field_05());
			// Only the message and the new-row block (positions 16 to 29) are in-out, so the
			// procedure may rewrite the values about to be stored.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Outputs are copied into entidadeNova only. The getShort and getByte reads at 17 and
			// 18 turn a NULL year or semester into 0.
			entidadeNova.setAluno(stmt.getString(16));
			entidadeNova.setAno_tranc(stmt.getShort(17));
			entidadeNova.setSem_tranc(stmt.getByte(18));
			entidadeNova.setDt_tranc(stmt.getTimestamp(19));
			entidadeNova.setObs(stmt.getString(20));
			entidadeNova.setDt_insercao(stmt.getTimestamp(21));
			entidadeNova.setDt_ultalt(stmt.getTimestamp(22));
			entidadeNova.setMotivo_tranc(stmt.getString(23));
			entidadeNova.setCausa_tranc(stmt.getString(24));
			entidadeNova.setFl_field_01(stmt.getString(25));
			entidadeNova.setFl_field_02(stmt.getString(26));
			entidadeNova.setFl_field_03(stmt.getString(27));
			entidadeNova.setFl_field_04(stmt.getString(28));
			entidadeNova.setFl_field_05(stmt.getString(29));
			return erro;
		} catch (SQLException e) {
			// Every SQLException is rethrown as TechneApplicationException with only its message,
			// regardless of error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Binds both rows exactly as executePrU does, but registers only parameter 1. Neither entity
	 * is changed, and only the procedure's message is returned.
	 */
	@Override
	protected String executePoU(Ly_trancamento entidadeNova, Ly_trancamento entidadeVelha) {

		if (!this.existeEP("a_APoU_LY_TRANCAMENTO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		String sql = "{call a_APoU_LY_TRANCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		try (CallableStatement stmt = conn.prepareCall(sql)) {
			// Position 1 is sent as null and comes back holding the procedure's message.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getAno_tranc() != null ? new BigDecimal(entidadeVelha.getAno_tranc().shortValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getSem_tranc() != null ? new BigDecimal(entidadeVelha.getSem_tranc().byteValue()) : null);
			stmt.setTimestamp(5, entidadeVelha.getDt_tranc() != null ? new java.sql.Timestamp(entidadeVelha.getDt_tranc().getTime()) : null);
			stmt.setString(6, entidadeVelha.getObs());
			stmt.setTimestamp(7, entidadeVelha.getDt_insercao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(8, entidadeVelha.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime()) : null);
			stmt.setString(9, entidadeVelha.getMotivo_tranc());
			stmt.setString(10, entidadeVelha.getCausa_tranc());
			stmt.setString(11, entidadeVelha.getFl_field_01());
			stmt.setString(12, entidadeVelha.getFl_field_02());
			stmt.setString(13, entidadeVelha.getFl_field_03());
			stmt.setString(14, entidadeVelha.getFl_field_04());
			stmt.setString(15, entidadeVelha.getFl_field_05());
			stmt.setString(16, entidadeNova.getAluno());
			stmt.setBigDecimal(17, entidadeNova.getAno_tranc() != null ? new BigDecimal(entidadeNova.getAno_tranc().shortValue()) : null);
			stmt.setBigDecimal(18, entidadeNova.getSem_tranc() != null ? new BigDecimal(entidadeNova.getSem_tranc().byteValue()) : null);
			stmt.setTimestamp(19, entidadeNova.getDt_tranc() != null ? new java.sql.Timestamp(entidadeNova.getDt_tranc().getTime()) : null);
			stmt.setString(20, entidadeNova.getObs());
			stmt.setTimestamp(21, entidadeNova.getDt_insercao() != null ? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(22, entidadeNova.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime()) : null);
			stmt.setString(23, entidadeNova.getMotivo_tranc());
			stmt.setString(24, entidadeNova.getCausa_tranc());
			stmt.setString(25, entidadeNova.getFl_field_01());
			stmt.setString(26, entidadeNova.getFl_field_02());
			stmt.setString(27, entidadeNova.getFl_field_03());
			stmt.setString(28, entidadeNova.getFl_field_04());
			stmt.setString(29, entidadeNova.getFl_field_05());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// Same exception mapping as the other execute methods.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Mirrors executePrI for the row being removed, and copies all 14 column outputs back into
	 * that entity.
	 */
	@Override
	protected String executePrD(Ly_trancamento entidade) {

		if (!this.existeEP("a_APrD_LY_TRANCAMENTO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		String sql = "{call a_APrD_LY_TRANCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		try (CallableStatement stmt = conn.prepareCall(sql)) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getAno_tranc() != null ? new BigDecimal(entidade.getAno_tranc().shortValue()) : null);
			stmt.setBigDecimal(4, entidade.getSem_tranc() != null ? new BigDecimal(entidade.getSem_tranc().byteValue()) : null);
			stmt.setTimestamp(5, entidade.getDt_tranc() != null ? new java.sql.Timestamp(entidade.getDt_tranc().getTime()) : null);
			stmt.setString(6, entidade.getObs());
			stmt.setTimestamp(7, entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(8, entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
			stmt.setString(9, entidade.getMotivo_tranc());
			stmt.setString(10, entidade.getCausa_tranc());
			stmt.setString(11, entidade.getFl_field_01());
			stmt.setString(12, entidade.getFl_field_02());
			stmt.setString(13, entidade.getFl_field_03());
			stmt.setString(14, entidade.getFl_field_04());
			stmt.setString(15, entidade.getFl_field_05());
			// Positions 1 to 15 are all in-out here, as in executePrI.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			// A NULL year or semester output is read as 0 by getShort and getByte.
			entidade.setAno_tranc(stmt.getShort(3));
			entidade.setSem_tranc(stmt.getByte(4));
			entidade.setDt_tranc(stmt.getTimestamp(5));
			entidade.setObs(stmt.getString(6));
			entidade.setDt_insercao(stmt.getTimestamp(7));
			entidade.setDt_ultalt(stmt.getTimestamp(8));
			entidade.setMotivo_tranc(stmt.getString(9));
			entidade.setCausa_tranc(stmt.getString(10));
			entidade.setFl_field_01(stmt.getString(11));
			entidade.setFl_field_02(stmt.getString(12));
			entidade.setFl_field_03(stmt.getString(13));
			entidade.setFl_field_04(stmt.getString(14));
			entidade.setFl_field_05(stmt.getString(15));
			return erro;
		} catch (SQLException e) {
			// Same exception mapping as the other execute methods.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Binds the removed row like executePrD, but registers only the message output, so the entity
	 * is not updated from the procedure.
	 */
	@Override
	protected String executePoD(Ly_trancamento entidade) {

		if (!this.existeEP("a_APoD_LY_TRANCAMENTO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		String sql = "{call a_APoD_LY_TRANCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		try (CallableStatement stmt = conn.prepareCall(sql)) {
			// Position 1 is sent as null and read back as the returned message after execute.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getAno_tranc() != null ? new BigDecimal(entidade.getAno_tranc().shortValue()) : null);
			stmt.setBigDecimal(4, entidade.getSem_tranc() != null ? new BigDecimal(entidade.getSem_tranc().byteValue()) : null);
			stmt.setTimestamp(5, entidade.getDt_tranc() != null ? new java.sql.Timestamp(entidade.getDt_tranc().getTime()) : null);
			stmt.setString(6, entidade.getObs());
			stmt.setTimestamp(7, entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(8, entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
			stmt.setString(9, entidade.getMotivo_tranc());
			stmt.setString(10, entidade.getCausa_tranc());
			stmt.setString(11, entidade.getFl_field_01());
			stmt.setString(12, entidade.getFl_field_02());
			stmt.setString(13, entidade.getFl_field_03());
			stmt.setString(14, entidade.getFl_field_04());
			stmt.setString(15, entidade.getFl_field_05());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException with the driver's
			// message, whatever its error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

}
