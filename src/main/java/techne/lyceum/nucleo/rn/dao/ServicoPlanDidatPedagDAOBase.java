/*
 * Gives the generic ServicoDAO everything specific to the LY_PLAN_DIDAT_PEDAG table: its column
 * list, validation rules, message texts and optional database procedure calls around insert,
 * update and delete. The validation methods check required fields, field lengths against the sizes
 * in getDefinicaoColunas, primary key existence and the DISCIPLINA reference into LY_DISCIPLINA.
 * Each failed check throws LyceumException with text resolved by getErrorMessage. The execute
 * methods bind the columns in getDefinicaoColunas order after an error-text slot, run a procedure
 * if existeEP finds it, and return the procedure's error text. The pre-insert, pre-update and
 * pre-delete variants also copy the procedure's output back into the entity. When each hook runs
 * is up to ServicoDAO.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag;

/**
 * Abstract base that fixes the table, columns, rules and procedure names for Ly_plan_didat_pedag
 * entities. It overrides the validation and procedure hooks that ServicoDAO declares, so the CRUD
 * flow itself comes from the superclass.
 */
public abstract class ServicoPlanDidatPedagDAOBase extends ServicoDAO<Ly_plan_didat_pedag> {
	/**
	 * The physical table name, in the same upper-case form used in the procedure names and in the
	 * LY_DISCIPLINA foreign key query below.
	 */
	public String getTabela() {
		return "LY_PLAN_DIDAT_PEDAG";
	}

	/**
	 * Builds a new list of 18 column descriptors on every call, so callers can change the returned
	 * list without affecting later calls. Each descriptor holds the column name, its declared type
	 * and its size. The order of the entries is the order the execute methods bind parameters in:
	 * DISCIPLINA is slot 2 and FL_FIELD_10 is slot 19.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Every descriptor uses the same three keys, nomeColuna, tipoColuna and tamanhoColuna, and
		// the size is stored as an Integer. The size is the limit that validarTamanhoCampos
		// enforces for the same field; DISCIPLINA's 20 matches the check of more than 20
		// characters there.
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);

		DataMap aula = new DataMap();
		aula.put("nomeColuna", "AULA");
		aula.put("tipoColuna", "T_CODIGO");
		aula.put("tamanhoColuna", 20);
		listaColunas.add(aula);

		DataMap assunto_atividades = new DataMap();
		assunto_atividades.put("nomeColuna", "ASSUNTO_ATIVIDADES");
		assunto_atividades.put("tipoColuna", "T_ALFAEXTRALARGE");
		assunto_atividades.put("tamanhoColuna", 2000);
		listaColunas.add(assunto_atividades);

		// BIBLIOGRAFIA is the widest text column at 4000, twice the 2000 used by the other long
		// text fields, and validarTamanhoCampos checks it against 4000 to match.
		DataMap bibliografia = new DataMap();
		bibliografia.put("nomeColuna", "BIBLIOGRAFIA");
		bibliografia.put("tipoColuna", "varchar");
		bibliografia.put("tamanhoColuna", 4000);
		listaColunas.add(bibliografia);

		DataMap observacoes = new DataMap();
		observacoes.put("nomeColuna", "OBSERVACOES");
		observacoes.put("tipoColuna", "varchar");
		observacoes.put("tamanhoColuna", 2000);
		listaColunas.add(observacoes);

		DataMap subdisciplina = new DataMap();
		subdisciplina.put("nomeColuna", "SUBDISCIPLINA");
		subdisciplina.put("tipoColuna", "T_CODIGO");
		subdisciplina.put("tamanhoColuna", 20);
		listaColunas.add(subdisciplina);

		DataMap recursos = new DataMap();
		recursos.put("nomeColuna", "RECURSOS");
		recursos.put("tipoColuna", "T_ALFAEXTRALARGE");
		recursos.put("tamanhoColuna", 2000);
		listaColunas.add(recursos);

		// STAMP_ATUALIZACAO is the only non-text column. It is bound with setTimestamp and
		// registered as Types.TIMESTAMP in the procedure calls, and validarTamanhoCampos gives it
		// no length check.
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", 23);
		listaColunas.add(stamp_atualizacao);

		// The ten FL_FIELD columns share one shape, T_ALFAEXTRALARGE of size 2000, and fill slots
		// 10 to 19 of every procedure call in this order.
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

		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);

		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);

		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);

		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);

		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);

		return listaColunas;
	}

	/**
	 * Turns a message key into user text, and every exception in this class gets its message
	 * through here. For each known key it first asks MensagemLyceum and falls back to the built-in
	 * Portuguese sentence. Any key not listed comes back unchanged, so the caller still gets the
	 * key as the message. The key must be non-null, because chave.equals is called on it.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.campo.disciplina.nao.informado")) {
			// A lookup result equal to the key itself is taken to mean there is no translation.
			// For example, if MensagemLyceum.get returns the same key string, the fixed text
			// "Campo disciplina não informado." is returned. Any other result is returned as it
			// is.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo disciplina n\u00e3o informado.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo disciplina n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.campo.aula.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aula n\u00e3o informado.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aula n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.campo.assunto_atividades.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo assunto_atividades n\u00e3o informado.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.assunto_atividades.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo assunto_atividades n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.bibliografia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo bibliografia n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.observacoes.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo observacoes n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.subdisciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo subdisciplina n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.recursos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo recursos n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_01 n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_02 n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_03 n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_04 n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_05 n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_06 n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_07 n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_08 n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_09 n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_10 n\u00e3o permitido.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.plandidatpedag.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "PlanDidatPedag n\u00e3o cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.plandidatpedag.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "PlanDidatPedag j\u00e1 cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.plandidatpedag")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Disciplina associado a PlanDidatPedag.";
			}
		} else if (chave.equals("lyceum.ly_plan_didat_pedag.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.plandidatpedag")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Disciplina associado a PlanDidatPedag.";
			}
		} else {
			// Unknown keys, including a foreign key message built for any operation other than the
			// two above, are returned verbatim as the message text.
			return chave;
		}
	}

	/**
	 * DISCIPLINA, AULA and ASSUNTO_ATIVIDADES are the three required fields, and they are checked
	 * in that order. Validacoes.ehNullOuVazio decides what counts as missing, and the first one
	 * missing throws, so only one error is reported per call. The entity itself must be non-null,
	 * because its getters are called directly.
	 */
	protected void validarNull(Ly_plan_didat_pedag entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.campo.disciplina.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAula())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.campo.aula.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAssunto_atividades())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.campo.assunto_atividades.nao.informado"));
		}
	}

	/**
	 * Checks each text field against its size in getDefinicaoColunas using String.length. A null
	 * field is skipped, so length checks never fail on absent values; required-ness is handled by
	 * validarNull. For example, a 21-character DISCIPLINA exceeds 20 and throws, while exactly 20
	 * passes. The checks stop at the first field over its limit.
	 */
	protected void validarTamanhoCampos(Ly_plan_didat_pedag entidade) {
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if (entidade.getAula() != null && entidade.getAula().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.aula.nao.permitido"));
		}
		if (entidade.getAssunto_atividades() != null && entidade.getAssunto_atividades().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.assunto_atividades.nao.permitido"));
		}
		if (entidade.getBibliografia() != null && entidade.getBibliografia().length() > 4000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.bibliografia.nao.permitido"));
		}
		if (entidade.getObservacoes() != null && entidade.getObservacoes().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.observacoes.nao.permitido"));
		}
		if (entidade.getSubdisciplina() != null && entidade.getSubdisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.subdisciplina.nao.permitido"));
		}
		if (entidade.getRecursos() != null && entidade.getRecursos().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.recursos.nao.permitido"));
		}
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to validate from the operation: the new one for insert, the old one for
	 * delete, and both for update. Any other OperacaoDAO value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_plan_didat_pedag entidadeVelha, Ly_plan_didat_pedag entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On delete only entidadeVelha is examined, so entidadeNova is not read in this
			// branch.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update the new entity is checked first, so an error in the incoming data is
			// reported before any problem in the stored row. Both entities must be non-null here.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Uses the repository's existePK lookup against the Ly_plan_didat_pedag class, with rules that
	 * differ by operation, as the branches below show.
	 */
	@Override
	protected void validarPrimaryKey(Ly_plan_didat_pedag entidadeVelha, Ly_plan_didat_pedag entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Delete demands a key: a null PK fails just like a key that is not stored, both with
			// the not-registered message.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_plan_didat_pedag.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.plandidatpedag.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Update only checks the key when the new entity has one. A null PK on entidadeNova
			// passes this method.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_plan_didat_pedag.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.plandidatpedag.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insert rejects a key that is already stored. A null PK skips the lookup, so an
			// insert without a key passes here.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_plan_didat_pedag.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro.plandidatpedag.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks that a set DISCIPLINA exists in LY_DISCIPLINA. The check applies to insert and update
	 * only; delete and other operations return without any query.
	 */
	protected void validarForeignKeyFkLyPlanDisciplinLyDisci(Ly_plan_didat_pedag entidadeVelha, Ly_plan_didat_pedag entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null DISCIPLINA skips the reference check. validarNull is what rejects a missing
			// value.
			if (entidadeNova.getDisciplina() == null) {
				return;
			}
			// On update, an unchanged DISCIPLINA is accepted without querying, since the stored
			// row already referred to it. If the old value is null and the new one is set, equals
			// is false and the query runs.
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) {
					return;
				}
			}
			// A named-parameter query where :disciplina is filled from the params map by
			// existeRegistroSql. The value travels as a parameter rather than being concatenated
			// into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE  LY_DISCIPLINA.DISCIPLINA = :disciplina ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeNova.getDisciplina());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation. For example, INSERCAO gives
				// "lyceum.ly_plan_didat_pedag.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.plandidatpedag",
				// which matches a branch in getErrorMessage. This holds only while
				// operacao.toString() lower-cases to insercao or alteracao.
				throw new LyceumException(getErrorMessage("lyceum.ly_plan_didat_pedag.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.disciplina.associado.a.plandidatpedag"));
			}
		}
	}

	/**
	 * The table has a single foreign key, so this hook just delegates to the DISCIPLINA check.
	 */
	@Override
	protected void validarForeignKey(Ly_plan_didat_pedag entidadeVelha, Ly_plan_didat_pedag entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyPlanDisciplinLyDisci(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the optional procedure a_APrI_LY_PLAN_DIDAT_PEDAG with the entity's columns and
	 * returns its error text. Slots 2 to 19 are in-out, so after the call the entity holds
	 * whatever values the procedure left there. A procedure can therefore adjust fields such as
	 * STAMP_ATUALIZACAO on the caller's object.
	 */
	@Override
	protected String executePrI(Ly_plan_didat_pedag entidade) {
		// When existeEP reports that the procedure is absent, the method returns null straight
		// away, without touching the connection or the entity.
		if (!existeEP("a_APrI_LY_PLAN_DIDAT_PEDAG")) {
			return null;
		}
		// The connection belongs to the repository. Only the CallableStatement is closed, by the
		// try-with-resources, when the method exits.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PLAN_DIDAT_PEDAG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// There are 19 placeholders. Slot 1 is the error text the procedure returns, and slots
			// 2 to 19 are the 18 columns in getDefinicaoColunas order.
			// Slot 1 goes in as NULL and is read back after execute as the procedure's error text.
			stmt.setString(1, null);

			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getAula());
			stmt.setString(4, entidade.getAssunto_atividades());
			stmt.setString(5, entidade.getBibliografia());
			stmt.setString(6, entidade.getObservacoes());
			stmt.setString(7, entidade.getSubdisciplina());
			stmt.setString(8, entidade.getRecursos());
			// A null stamp is sent as SQL NULL. Otherwise a java.sql.Timestamp is built from the
			// same millisecond value.
			stmt.setTimestamp(9, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(10, entidade.getFl_field_01());
			stmt.setString(11, entidade.getFl_field_02());
			stmt.setString(12, entidade.getFl_field_03());
			stmt.setString(13, entidade.getFl_field_04());
			stmt.setString(14, entidade.getFl_field_05());
			stmt.setString(15, entidade.getFl_field_06());
			stmt.setString(16, entidade.getFl_field_07());
			stmt.setString(17, entidade.getFl_field_08());
			stmt.setString(18, entidade.getFl_field_09());
			stmt.setString(19, entidade.getFl_field_10());

			// Slot 1 is registered as VARCHAR to carry the error text. Slots 2 to 19 are
			// registered with the same types they were bound with, VARCHAR apart from TIMESTAMP at
			// slot 9, which makes each of them in-out.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);

			stmt.execute();

			// The error text read from slot 1 replaces the empty string set earlier and is
			// returned as it is. Whether a null or non-empty value counts as failure is decided by
			// the caller.
			erro = stmt.getString(1);

			// Every field, including ones the procedure did not change, is overwritten from the
			// output slots. A procedure that sets a slot to NULL therefore clears that field on
			// the entity.
			entidade.setDisciplina(stmt.getString(2));
			entidade.setAula(stmt.getString(3));
			entidade.setAssunto_atividades(stmt.getString(4));
			entidade.setBibliografia(stmt.getString(5));
			entidade.setObservacoes(stmt.getString(6));
			entidade.setSubdisciplina(stmt.getString(7));
			entidade.setRecursos(stmt.getString(8));
			entidade.setStamp_atualizacao(stmt.getTimestamp(9));
			entidade.setFl_field_01(stmt.getString(10));
			entidade.setFl_field_02(stmt.getString(11));
			entidade.setFl_field_03(stmt.getString(12));
			entidade.setFl_field_04(stmt.getString(13));
			entidade.setFl_field_05(stmt.getString(14));
			entidade.setFl_field_06(stmt.getString(15));
			entidade.setFl_field_07(stmt.getString(16));
			entidade.setFl_field_08(stmt.getString(17));
			entidade.setFl_field_09(stmt.getString(18));
			entidade.setFl_field_10(stmt.getString(19));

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
	 * Calls the optional procedure a_APoI_LY_PLAN_DIDAT_PEDAG with the same 19-slot layout as
	 * executePrI, but only slot 1 is an output. The entity is passed in for reading and is never
	 * modified here. The method returns null when the procedure does not exist.
	 */
	@Override
	protected String executePoI(Ly_plan_didat_pedag entidade) {
		if (!existeEP("a_APoI_LY_PLAN_DIDAT_PEDAG")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PLAN_DIDAT_PEDAG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getAula());
			stmt.setString(4, entidade.getAssunto_atividades());
			stmt.setString(5, entidade.getBibliografia());
			stmt.setString(6, entidade.getObservacoes());
			stmt.setString(7, entidade.getSubdisciplina());
			stmt.setString(8, entidade.getRecursos());
			stmt.setTimestamp(9, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(10, entidade.getFl_field_01());
			stmt.setString(11, entidade.getFl_field_02());
			stmt.setString(12, entidade.getFl_field_03());
			stmt.setString(13, entidade.getFl_field_04());
			stmt.setString(14, entidade.getFl_field_05());
			stmt.setString(15, entidade.getFl_field_06());
			stmt.setString(16, entidade.getFl_field_07());
			stmt.setString(17, entidade.getFl_field_08());
			stmt.setString(18, entidade.getFl_field_09());
			stmt.setString(19, entidade.getFl_field_10());

			// Only the error slot is registered as output. Slots 2 to 19 stay input-only, so
			// nothing is read back into the entity.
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
	 * Calls the optional procedure a_APrU_LY_PLAN_DIDAT_PEDAG with 37 slots: slot 1 for the error
	 * text, 2 to 19 for the old row, and 20 to 37 for the new row. Each block is in
	 * getDefinicaoColunas order. The old entity is sent before the new one, even though the method
	 * receives entidadeNova first.
	 */
	@Override
	protected String executePrU(Ly_plan_didat_pedag entidadeNova, Ly_plan_didat_pedag entidadeVelha) {
		if (!existeEP("a_APrU_LY_PLAN_DIDAT_PEDAG")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PLAN_DIDAT_PEDAG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slots 2 to 19 take entidadeVelha's values as plain inputs; none of them is
			// registered for output.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getAula());
			stmt.setString(4, entidadeVelha.getAssunto_atividades());
			stmt.setString(5, entidadeVelha.getBibliografia());
			stmt.setString(6, entidadeVelha.getObservacoes());
			stmt.setString(7, entidadeVelha.getSubdisciplina());
			stmt.setString(8, entidadeVelha.getRecursos());
			stmt.setTimestamp(9, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(10, entidadeVelha.getFl_field_01());
			stmt.setString(11, entidadeVelha.getFl_field_02());
			stmt.setString(12, entidadeVelha.getFl_field_03());
			stmt.setString(13, entidadeVelha.getFl_field_04());
			stmt.setString(14, entidadeVelha.getFl_field_05());
			stmt.setString(15, entidadeVelha.getFl_field_06());
			stmt.setString(16, entidadeVelha.getFl_field_07());
			stmt.setString(17, entidadeVelha.getFl_field_08());
			stmt.setString(18, entidadeVelha.getFl_field_09());
			stmt.setString(19, entidadeVelha.getFl_field_10());
			// The new row starts at slot 20, an offset of 18 from its old counterpart. For
			// example, old DISCIPLINA is slot 2 and new DISCIPLINA is slot 20, and old
			// STAMP_ATUALIZACAO is slot 9 while the new one is slot 27.
			stmt.setString(20, entidadeNova.getDisciplina());
			stmt.setString(21, entidadeNova.getAula());
			stmt.setString(22, entidadeNova.getAssunto_atividades());
			stmt.setString(23, entidadeNova.getBibliografia());
			stmt.setString(24, entidadeNova.getObservacoes());
			stmt.setString(25, entidadeNova.getSubdisciplina());
			stmt.setString(26, entidadeNova.getRecursos());
			stmt.setTimestamp(27, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setString(28, entidadeNova.getFl_field_01());
			stmt.setString(29, entidadeNova.getFl_field_02());
			stmt.setString(30, entidadeNova.getFl_field_03());
			stmt.setString(31, entidadeNova.getFl_field_04());
			stmt.setString(32, entidadeNova.getFl_field_05());
			stmt.setString(33, entidadeNova.getFl_field_06());
			stmt.setString(34, entidadeNova.getFl_field_07());
			stmt.setString(35, entidadeNova.getFl_field_08());
			stmt.setString(36, entidadeNova.getFl_field_09());
			stmt.setString(37, entidadeNova.getFl_field_10());
			// Only the error slot and the new-row slots 20 to 37 are registered as outputs, with
			// 27 as TIMESTAMP. This lets the procedure change the incoming values while the
			// old-row values stay fixed.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.TIMESTAMP);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.VARCHAR);
			stmt.registerOutParameter(36, Types.VARCHAR);
			stmt.registerOutParameter(37, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Every field of entidadeNova is replaced from slots 20 to 37 after the call, so the
			// update continues with the procedure's version of the row. entidadeVelha is left
			// untouched.
			entidadeNova.setDisciplina(stmt.getString(20));
			entidadeNova.setAula(stmt.getString(21));
			entidadeNova.setAssunto_atividades(stmt.getString(22));
			entidadeNova.setBibliografia(stmt.getString(23));
			entidadeNova.setObservacoes(stmt.getString(24));
			entidadeNova.setSubdisciplina(stmt.getString(25));
			entidadeNova.setRecursos(stmt.getString(26));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(27));
			entidadeNova.setFl_field_01(stmt.getString(28));
			entidadeNova.setFl_field_02(stmt.getString(29));
			entidadeNova.setFl_field_03(stmt.getString(30));
			entidadeNova.setFl_field_04(stmt.getString(31));
			entidadeNova.setFl_field_05(stmt.getString(32));
			entidadeNova.setFl_field_06(stmt.getString(33));
			entidadeNova.setFl_field_07(stmt.getString(34));
			entidadeNova.setFl_field_08(stmt.getString(35));
			entidadeNova.setFl_field_09(stmt.getString(36));
			entidadeNova.setFl_field_10(stmt.getString(37));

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
	 * Calls the optional procedure a_APoU_LY_PLAN_DIDAT_PEDAG with the same 37-slot layout as
	 * executePrU, old row in 2 to 19 and new row in 20 to 37. It reads back only the error text
	 * and changes neither entity.
	 */
	@Override
	protected String executePoU(Ly_plan_didat_pedag entidadeNova, Ly_plan_didat_pedag entidadeVelha) {
		if (!existeEP("a_APoU_LY_PLAN_DIDAT_PEDAG")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PLAN_DIDAT_PEDAG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getAula());
			stmt.setString(4, entidadeVelha.getAssunto_atividades());
			stmt.setString(5, entidadeVelha.getBibliografia());
			stmt.setString(6, entidadeVelha.getObservacoes());
			stmt.setString(7, entidadeVelha.getSubdisciplina());
			stmt.setString(8, entidadeVelha.getRecursos());
			stmt.setTimestamp(9, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(10, entidadeVelha.getFl_field_01());
			stmt.setString(11, entidadeVelha.getFl_field_02());
			stmt.setString(12, entidadeVelha.getFl_field_03());
			stmt.setString(13, entidadeVelha.getFl_field_04());
			stmt.setString(14, entidadeVelha.getFl_field_05());
			stmt.setString(15, entidadeVelha.getFl_field_06());
			stmt.setString(16, entidadeVelha.getFl_field_07());
			stmt.setString(17, entidadeVelha.getFl_field_08());
			stmt.setString(18, entidadeVelha.getFl_field_09());
			stmt.setString(19, entidadeVelha.getFl_field_10());
			stmt.setString(20, entidadeNova.getDisciplina());
			stmt.setString(21, entidadeNova.getAula());
			stmt.setString(22, entidadeNova.getAssunto_atividades());
			stmt.setString(23, entidadeNova.getBibliografia());
			stmt.setString(24, entidadeNova.getObservacoes());
			stmt.setString(25, entidadeNova.getSubdisciplina());
			stmt.setString(26, entidadeNova.getRecursos());
			stmt.setTimestamp(27, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setString(28, entidadeNova.getFl_field_01());
			stmt.setString(29, entidadeNova.getFl_field_02());
			stmt.setString(30, entidadeNova.getFl_field_03());
			stmt.setString(31, entidadeNova.getFl_field_04());
			stmt.setString(32, entidadeNova.getFl_field_05());
			stmt.setString(33, entidadeNova.getFl_field_06());
			stmt.setString(34, entidadeNova.getFl_field_07());
			stmt.setString(35, entidadeNova.getFl_field_08());
			stmt.setString(36, entidadeNova.getFl_field_09());
			stmt.setString(37, entidadeNova.getFl_field_10());
			// Slot 1 is the only output registered, so all 36 column slots are input-only.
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
	 * Calls the optional procedure a_APrD_LY_PLAN_DIDAT_PEDAG with the row about to be deleted.
	 * Slots 2 to 19 are in-out here as in executePrI, and the method returns null when the
	 * procedure is absent.
	 */
	@Override
	protected String executePrD(Ly_plan_didat_pedag entidade) {
		if (!existeEP("a_APrD_LY_PLAN_DIDAT_PEDAG")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PLAN_DIDAT_PEDAG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getAula());
			stmt.setString(4, entidade.getAssunto_atividades());
			stmt.setString(5, entidade.getBibliografia());
			stmt.setString(6, entidade.getObservacoes());
			stmt.setString(7, entidade.getSubdisciplina());
			stmt.setString(8, entidade.getRecursos());
			stmt.setTimestamp(9, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(10, entidade.getFl_field_01());
			stmt.setString(11, entidade.getFl_field_02());
			stmt.setString(12, entidade.getFl_field_03());
			stmt.setString(13, entidade.getFl_field_04());
			stmt.setString(14, entidade.getFl_field_05());
			stmt.setString(15, entidade.getFl_field_06());
			stmt.setString(16, entidade.getFl_field_07());
			stmt.setString(17, entidade.getFl_field_08());
			stmt.setString(18, entidade.getFl_field_09());
			stmt.setString(19, entidade.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// All 18 fields of the entity are overwritten from the procedure's output slots, so
			// any value the procedure changes is what the delete step then sees.
			entidade.setDisciplina(stmt.getString(2));
			entidade.setAula(stmt.getString(3));
			entidade.setAssunto_atividades(stmt.getString(4));
			entidade.setBibliografia(stmt.getString(5));
			entidade.setObservacoes(stmt.getString(6));
			entidade.setSubdisciplina(stmt.getString(7));
			entidade.setRecursos(stmt.getString(8));
			entidade.setStamp_atualizacao(stmt.getTimestamp(9));
			entidade.setFl_field_01(stmt.getString(10));
			entidade.setFl_field_02(stmt.getString(11));
			entidade.setFl_field_03(stmt.getString(12));
			entidade.setFl_field_04(stmt.getString(13));
			entidade.setFl_field_05(stmt.getString(14));
			entidade.setFl_field_06(stmt.getString(15));
			entidade.setFl_field_07(stmt.getString(16));
			entidade.setFl_field_08(stmt.getString(17));
			entidade.setFl_field_09(stmt.getString(18));
			entidade.setFl_field_10(stmt.getString(19));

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
	 * Calls the optional procedure a_APoD_LY_PLAN_DIDAT_PEDAG with the deleted row's 18 columns as
	 * inputs, and returns only the error text from slot 1. The entity is not modified.
	 */
	@Override
	protected String executePoD(Ly_plan_didat_pedag entidade) {
		if (!existeEP("a_APoD_LY_PLAN_DIDAT_PEDAG")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PLAN_DIDAT_PEDAG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getAula());
			stmt.setString(4, entidade.getAssunto_atividades());
			stmt.setString(5, entidade.getBibliografia());
			stmt.setString(6, entidade.getObservacoes());
			stmt.setString(7, entidade.getSubdisciplina());
			stmt.setString(8, entidade.getRecursos());
			stmt.setTimestamp(9, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(10, entidade.getFl_field_01());
			stmt.setString(11, entidade.getFl_field_02());
			stmt.setString(12, entidade.getFl_field_03());
			stmt.setString(13, entidade.getFl_field_04());
			stmt.setString(14, entidade.getFl_field_05());
			stmt.setString(15, entidade.getFl_field_06());
			stmt.setString(16, entidade.getFl_field_07());
			stmt.setString(17, entidade.getFl_field_08());
			stmt.setString(18, entidade.getFl_field_09());
			stmt.setString(19, entidade.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			// Both paths of this test throw TechneApplicationException with the SQLException's
			// message, whatever the vendor error code is.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
