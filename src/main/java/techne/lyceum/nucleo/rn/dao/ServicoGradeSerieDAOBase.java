/*
 * Validates and persists rows of the LY_GRADE_SERIE table on top of the generic ServicoDAO, which
 * is parameterised with the Ly_grade_serie entity. The validation overrides take the old entity,
 * the new entity and an OperacaoDAO value, act only on INSERCAO, ALTERACAO or REMOCAO, and either
 * return normally or throw LyceumException with a text resolved by getErrorMessage. Existence
 * checks go through getRepositorio(): existePK for the row's own key, and existeRegistroSql with a
 * SELECT DISTINCT 1 query and named parameters for parent rows and for child rows that block
 * removal. The six execute methods call a stored procedure only when existeEP finds it, pass the
 * 42 columns positionally after an error slot, and return that slot's text. Column order is shared
 * by getDefinicaoColunas, the procedure parameter lists and the read-back blocks, so a column
 * change has to be made in all of them.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;

public abstract class ServicoGradeSerieDAOBase extends ServicoDAO<Ly_grade_serie> {
	/**
	 * Returns the physical table name. The six procedure names further down end in the same name
	 * but are separate string literals, so changing this value does not rename them.
	 */
	public String getTabela() {
		return "LY_GRADE_SERIE";
	}

	/**
	 * Builds the column metadata as a new list of DataMap entries, each holding nomeColuna,
	 * tipoColuna and tamanhoColuna. The list has 42 entries in the same order as procedure
	 * parameters 2 to 43 and as the getters and setters used in the execute methods. For each
	 * non-date column the size equals the limit validarTamanhoCampos enforces, e.g. 20 for CURSO
	 * and 2000 for the FL_FIELD columns; the four date columns carry 23 and have no matching
	 * check.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// GRADE_ID is the only T_NUMERO_GRANDE column; its size 15 is compared by
		// validarTamanhoCampos with the length of the number's decimal text, so 15 digits pass and
		// 16 fail.
		DataMap grade_id = new DataMap();
		grade_id.put("nomeColuna", "GRADE_ID");
		grade_id.put("tipoColuna", "T_NUMERO_GRANDE");
		grade_id.put("tamanhoColuna", 15);
		listaColunas.add(grade_id);
		// CURSO, TURNO, CURRICULO and SERIE together form the key that
		// validarForeignKeyFkLyGradeGradeSerLySerie looks up in LY_SERIE, so these four entries
		// describe one composite reference.
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);
		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", 20);
		listaColunas.add(turno);
		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", 20);
		listaColunas.add(curriculo);
		// SERIE is a small number with size 3, so values from 0 to 999 pass the size check; a
		// minus sign counts as a character, which lets -99 through but not -100.
		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		serie.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna", 3);
		listaColunas.add(serie);
		// ANO and SEMESTRE are the pair matched against LY_PERIODO_LETIVO.ANO and
		// LY_PERIODO_LETIVO.PERIODO; ANO allows four characters, so 9999 passes and 10000 fails.
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		// SEMESTRE uses T_SEMESTRE2 with size 2, so 1 and 12 pass the size check and 100 fails;
		// nothing in this class limits the value to a smaller range.
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);
		DataMap grade = new DataMap();
		grade.put("nomeColuna", "GRADE");
		grade.put("tipoColuna", "T_CODIGO");
		grade.put("tamanhoColuna", 20);
		listaColunas.add(grade);
		// CAPACIDADE and NUM_FUNC are optional numbers: validarNull skips them and only their text
		// length is checked, 10 and 15 characters. NUM_FUNC, when set, must also exist in
		// LY_DOCENTE.
		DataMap capacidade = new DataMap();
		capacidade.put("nomeColuna", "CAPACIDADE");
		capacidade.put("tipoColuna", "T_NUMERO");
		capacidade.put("tamanhoColuna", 10);
		listaColunas.add(capacidade);
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);
		// FACULDADE and DEPENDENCIA form the composite reference to LY_DEPENDENCIA; that check
		// runs only when both are non-null.
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);
		DataMap dependencia = new DataMap();
		dependencia.put("nomeColuna", "DEPENDENCIA");
		dependencia.put("tipoColuna", "T_CODIGO");
		dependencia.put("tamanhoColuna", 20);
		listaColunas.add(dependencia);
		// DT_INICIO, DT_FIM and DATA_NUMERACAO are T_DATA with size 23; no code in this class
		// compares a date against that size.
		DataMap dt_inicio = new DataMap();
		dt_inicio.put("nomeColuna", "DT_INICIO");
		dt_inicio.put("tipoColuna", "T_DATA");
		dt_inicio.put("tamanhoColuna", 23);
		listaColunas.add(dt_inicio);
		DataMap dt_fim = new DataMap();
		dt_fim.put("nomeColuna", "DT_FIM");
		dt_fim.put("tipoColuna", "T_DATA");
		dt_fim.put("tamanhoColuna", 23);
		listaColunas.add(dt_fim);
		// The three FORMULA_MF entries are listed as MF1, MF3, MF2, not in numeric order; the
		// execute methods pass them in that same order to parameters 16, 17 and 18, so a reorder
		// here needs the same reorder there and in the read-back.
		DataMap formula_mf1 = new DataMap();
		formula_mf1.put("nomeColuna", "FORMULA_MF1");
		formula_mf1.put("tipoColuna", "T_ALFA500");
		formula_mf1.put("tamanhoColuna", 500);
		listaColunas.add(formula_mf1);
		DataMap formula_mf3 = new DataMap();
		formula_mf3.put("nomeColuna", "FORMULA_MF3");
		formula_mf3.put("tipoColuna", "T_ALFA500");
		formula_mf3.put("tamanhoColuna", 500);
		listaColunas.add(formula_mf3);
		DataMap formula_mf2 = new DataMap();
		formula_mf2.put("nomeColuna", "FORMULA_MF2");
		formula_mf2.put("tipoColuna", "T_ALFA500");
		formula_mf2.put("tamanhoColuna", 500);
		listaColunas.add(formula_mf2);
		// The FORMULA_CA entries, like the FORMULA_MF ones, are free text of up to 500 characters
		// with no required value.
		DataMap formula_ca1 = new DataMap();
		formula_ca1.put("nomeColuna", "FORMULA_CA1");
		formula_ca1.put("tipoColuna", "T_ALFA500");
		formula_ca1.put("tamanhoColuna", 500);
		listaColunas.add(formula_ca1);
		DataMap formula_ca2 = new DataMap();
		formula_ca2.put("nomeColuna", "FORMULA_CA2");
		formula_ca2.put("tipoColuna", "T_ALFA500");
		formula_ca2.put("tamanhoColuna", 500);
		listaColunas.add(formula_ca2);
		DataMap formula_ca3 = new DataMap();
		formula_ca3.put("nomeColuna", "FORMULA_CA3");
		formula_ca3.put("tipoColuna", "T_ALFA500");
		formula_ca3.put("tamanhoColuna", 500);
		listaColunas.add(formula_ca3);
		// The five CONCEITO_MIN columns share type T_ALFASMALL and a 15-character limit;
		// validarTamanhoCampos checks each one separately.
		DataMap conceito_min_1 = new DataMap();
		conceito_min_1.put("nomeColuna", "CONCEITO_MIN_1");
		conceito_min_1.put("tipoColuna", "T_ALFASMALL");
		conceito_min_1.put("tamanhoColuna", 15);
		listaColunas.add(conceito_min_1);
		DataMap conceito_min_2 = new DataMap();
		conceito_min_2.put("nomeColuna", "CONCEITO_MIN_2");
		conceito_min_2.put("tipoColuna", "T_ALFASMALL");
		conceito_min_2.put("tamanhoColuna", 15);
		listaColunas.add(conceito_min_2);
		DataMap conceito_min_3 = new DataMap();
		conceito_min_3.put("nomeColuna", "CONCEITO_MIN_3");
		conceito_min_3.put("tipoColuna", "T_ALFASMALL");
		conceito_min_3.put("tamanhoColuna", 15);
		listaColunas.add(conceito_min_3);
		DataMap conceito_min_ex = new DataMap();
		conceito_min_ex.put("nomeColuna", "CONCEITO_MIN_EX");
		conceito_min_ex.put("tipoColuna", "T_ALFASMALL");
		conceito_min_ex.put("tamanhoColuna", 15);
		listaColunas.add(conceito_min_ex);
		DataMap conceito_min_ex_2 = new DataMap();
		conceito_min_ex_2.put("nomeColuna", "CONCEITO_MIN_EX_2");
		conceito_min_ex_2.put("tipoColuna", "T_ALFASMALL");
		conceito_min_ex_2.put("tamanhoColuna", 15);
		listaColunas.add(conceito_min_ex_2);
		// ULT_NUM_CHAMADA is an optional number of at most 10 characters, passed to the procedures
		// as parameter 27.
		DataMap ult_num_chamada = new DataMap();
		ult_num_chamada.put("nomeColuna", "ULT_NUM_CHAMADA");
		ult_num_chamada.put("tipoColuna", "T_NUMERO");
		ult_num_chamada.put("tamanhoColuna", 10);
		listaColunas.add(ult_num_chamada);
		// UNIDADE_RESPONSAVEL is the column validarForeignKeyFkLyGradeserieUniresFacul looks up in
		// LY_UNIDADE_ENSINO.UNIDADE_ENS; a null value skips that lookup.
		DataMap unidade_responsavel = new DataMap();
		unidade_responsavel.put("nomeColuna", "UNIDADE_RESPONSAVEL");
		unidade_responsavel.put("tipoColuna", "T_CODIGO");
		unidade_responsavel.put("tamanhoColuna", 20);
		listaColunas.add(unidade_responsavel);
		DataMap data_numeracao = new DataMap();
		data_numeracao.put("nomeColuna", "DATA_NUMERACAO");
		data_numeracao.put("tipoColuna", "T_DATA");
		data_numeracao.put("tamanhoColuna", 23);
		listaColunas.add(data_numeracao);
		// FL_FIELD_01 sits between DATA_NUMERACAO and the OBS_FORMULA entries rather than beside
		// FL_FIELD_02 to 10; the procedures receive it as parameter 30, in this same position.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);
		DataMap obs_formula_mf1 = new DataMap();
		obs_formula_mf1.put("nomeColuna", "OBS_FORMULA_MF1");
		obs_formula_mf1.put("tipoColuna", "T_ALFA500");
		obs_formula_mf1.put("tamanhoColuna", 500);
		listaColunas.add(obs_formula_mf1);
		DataMap obs_formula_mf2 = new DataMap();
		obs_formula_mf2.put("nomeColuna", "OBS_FORMULA_MF2");
		obs_formula_mf2.put("tipoColuna", "T_ALFA500");
		obs_formula_mf2.put("tamanhoColuna", 500);
		listaColunas.add(obs_formula_mf2);
		DataMap obs_formula_mf3 = new DataMap();
		obs_formula_mf3.put("nomeColuna", "OBS_FORMULA_MF3");
		obs_formula_mf3.put("tipoColuna", "T_ALFA500");
		obs_formula_mf3.put("tamanhoColuna", 500);
		listaColunas.add(obs_formula_mf3);
		// STAMP_ATUALIZACAO is typed datetime instead of T_DATA like the other date columns; it is
		// still sent and read as a Timestamp at parameter 34.
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", 23);
		listaColunas.add(stamp_atualizacao);
		// FL_FIELD_02 to FL_FIELD_10 close the list and map to procedure parameters 35 to 43 in
		// order, each limited to 2000 characters.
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

		// A new list is built on each call, so a caller that changes it does not affect later
		// calls.
		return listaColunas;
	}

	/**
	 * Turns a message key into display text. For each key it knows, it asks MensagemLyceum for
	 * that key; when the lookup returns something other than the key itself, the lookup result
	 * wins, otherwise a built-in Portuguese default is returned. A key that matches none of the
	 * branches is returned unchanged, so an unknown key shows up as the raw key text. The keys
	 * compared here are the ones the validation methods below build, some by concatenating the
	 * lower-cased operation name.
	 */
	public String getErrorMessage(String chave) {
		// A null chave fails with a NullPointerException on this first equals call; the callers in
		// this class pass only literals or concatenated strings, which are never null.
		if (chave.equals("lyceum.ly_grade_serie.cadastro.campo.grade_id.nao.informado")) {
			// MensagemLyceum.get is called once to compare and again to return, so a key with a
			// catalogue entry costs two lookups; every branch below follows this same pattern.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo grade_id não informado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.grade_id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo grade_id não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo curso não informado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo curso não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.campo.turno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo turno não informado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo turno não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.campo.curriculo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo curriculo não informado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo curriculo não permitido.";
			}
		}
		// SERIE, ANO and SEMESTRE each have a not-informed and a size message, the same pair as
		// the text columns, even though they are numbers.
		if (chave.equals("lyceum.ly_grade_serie.cadastro.campo.serie.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo serie não informado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo serie não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano não informado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.campo.semestre.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo semestre não informado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo semestre não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.campo.grade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo grade não informado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.grade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo grade não permitido.";
			}
		}
		// From CAPACIDADE on, only size keys appear, matching validarNull, which requires just the
		// first eight columns; the remaining columns have no not-informed message.
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.capacidade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo capacidade não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_func não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo faculdade não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.dependencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dependencia não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.formula_mf1.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo formula_mf1 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.formula_mf3.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo formula_mf3 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.formula_mf2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo formula_mf2 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.formula_ca1.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo formula_ca1 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.formula_ca2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo formula_ca2 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.formula_ca3.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo formula_ca3 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.conceito_min_1.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conceito_min_1 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.conceito_min_2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conceito_min_2 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.conceito_min_3.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conceito_min_3 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.conceito_min_ex.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conceito_min_ex não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.conceito_min_ex_2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conceito_min_ex_2 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.ult_num_chamada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ult_num_chamada não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.unidade_responsavel.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo unidade_responsavel não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_01 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.obs_formula_mf1.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo obs_formula_mf1 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.obs_formula_mf2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo obs_formula_mf2 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.obs_formula_mf3.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo obs_formula_mf3 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_02 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_03 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_04 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_05 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_06 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_07 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_08 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_09 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_10 não permitido.";
			}
		}
		// The nao.cadastrado key is thrown by validarPrimaryKey for both removal and alteration
		// when the key is not found in the table.
		if (chave.equals("lyceum.ly_grade_serie.cadastro.gradeserie.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "GradeSerie não cadastrado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.gradeserie.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "GradeSerie já cadastrado.";
			}
		}
		// Foreign-key keys come in insercao and alteracao pairs because the validarForeignKey
		// helpers insert operacao.toString().toLowerCase() into the key; a key built from any
		// other operation text falls through to the final return and is shown raw.
		if (chave.equals("lyceum.ly_grade_serie.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.gradeserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe UnidadeEnsino associado a GradeSerie.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.gradeserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe UnidadeEnsino associado a GradeSerie.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.gradeserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Serie associado a GradeSerie.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.gradeserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Serie associado a GradeSerie.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.insercao.nao.permitida.nao.existe.dependencia.associado.a.gradeserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Dependencia associado a GradeSerie.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.nao.existe.dependencia.associado.a.gradeserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Dependencia associado a GradeSerie.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.gradeserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe PeriodoLetivo associado a GradeSerie.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.gradeserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe PeriodoLetivo associado a GradeSerie.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.gradeserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Docente associado a GradeSerie.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.gradeserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Docente associado a GradeSerie.";
			}
		}
		// Reference keys come in remocao and alteracao pairs; the validarReference helpers run
		// only on REMOCAO and build the remocao form of these keys.
		if (chave.equals("lyceum.ly_grade_serie.cadastro.remocao.nao.permitida.existe.gradeserie.associado.a.lyavaldescritiva")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe GradeSerie associado a LyAvalDescritiva.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.existe.gradeserie.associado.a.lyavaldescritiva")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe GradeSerie associado a LyAvalDescritiva.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.remocao.nao.permitida.existe.gradeserie.associado.a.conselhoclasse")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe GradeSerie associado a ConselhoClasse.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.existe.gradeserie.associado.a.conselhoclasse")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe GradeSerie associado a ConselhoClasse.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.remocao.nao.permitida.existe.gradeserie.associado.a.auxturmaserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe GradeSerie associado a Auxturmaserie.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.existe.gradeserie.associado.a.auxturmaserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe GradeSerie associado a Auxturmaserie.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.remocao.nao.permitida.existe.gradeserie.associado.a.coordturma")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe GradeSerie associado a CoordTurma.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.existe.gradeserie.associado.a.coordturma")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe GradeSerie associado a CoordTurma.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.remocao.nao.permitida.existe.gradeserie.associado.a.gradefreq")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe GradeSerie associado a GradeFreq.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.existe.gradeserie.associado.a.gradefreq")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe GradeSerie associado a GradeFreq.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.remocao.nao.permitida.existe.gradeserie.associado.a.gradeprova")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe GradeSerie associado a GradeProva.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.existe.gradeserie.associado.a.gradeprova")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe GradeSerie associado a GradeProva.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.remocao.nao.permitida.existe.gradeserie.associado.a.gradeturma")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe GradeSerie associado a GradeTurma.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.existe.gradeserie.associado.a.gradeturma")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe GradeSerie associado a GradeTurma.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.remocao.nao.permitida.existe.gradeserie.associado.a.matgrade")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe GradeSerie associado a Matgrade.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.existe.gradeserie.associado.a.matgrade")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe GradeSerie associado a Matgrade.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.remocao.nao.permitida.existe.gradeserie.associado.a.prematgrade")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe GradeSerie associado a Prematgrade.";
			}
		}
		if (chave.equals("lyceum.ly_grade_serie.cadastro.alteracao.nao.permitida.existe.gradeserie.associado.a.prematgrade")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe GradeSerie associado a Prematgrade.";
			}
		}
		// No branch matched: the key itself is returned, so callers get readable text for known
		// keys and the raw key for anything else, never null.
		return chave;
	}

	/**
	 * Rejects the entity when a required column is missing, testing each with
	 * Validacoes.ehNullOuVazio in column order and throwing LyceumException on the first failure,
	 * so only one message is reported at a time. grade_id is required only when validaIdentity is
	 * true; validarCampos passes false for insertion and true for removal and alteration.
	 * CAPACIDADE and the columns listed after GRADE are not tested here.
	 */
	protected void validarNull(Ly_grade_serie entidade, boolean validaIdentity) {
		// grade_id is tested first, but the validaIdentity flag decides whether a missing value
		// fails: with false, an insert without grade_id moves straight on to CURSO.
		if (Validacoes.ehNullOuVazio(entidade.getGrade_id()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.campo.grade_id.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.campo.curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.campo.turno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurriculo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.campo.curriculo.nao.informado"));
		}
		// SERIE, ANO and SEMESTRE are numbers but go through the same ehNullOuVazio test as the
		// text columns.
		if (Validacoes.ehNullOuVazio(entidade.getSerie())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.campo.serie.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.campo.semestre.nao.informado"));
		}
		// GRADE is the last required column; an entity with all eight present passes even if every
		// optional column is null.
		if (Validacoes.ehNullOuVazio(entidade.getGrade())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.campo.grade.nao.informado"));
		}
	}

	/**
	 * Checks maximum lengths against the sizes declared in getDefinicaoColunas, skipping null
	 * values and stopping at the first violation with LyceumException. Text columns are measured
	 * with String.length(); numeric columns by the length of toString(), so a sign counts as a
	 * character. The four date columns are not checked.
	 */
	protected void validarTamanhoCampos(Ly_grade_serie entidade) {
		// A grade_id of 123456789012345 has 15 characters and passes; 1234567890123456 has 16 and
		// is rejected.
		if (entidade.getGrade_id() != null && entidade.getGrade_id().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.grade_id.nao.permitido"));
		}
		// Text lengths count UTF-16 chars: a 20-character CURSO passes and 21 fails, while an
		// empty string passes this check and is left to validarNull.
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		// For SERIE, 999 has 3 characters and passes while 1000 fails; -5 has 2 characters and
		// also passes, since only the text length is measured.
		if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.serie.nao.permitido"));
		}
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// SEMESTRE allows two characters: 2 and 10 pass, 100 fails.
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
		if (entidade.getGrade() != null && entidade.getGrade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.grade.nao.permitido"));
		}
		// CAPACIDADE allows 10 characters, so 9999999999 passes and 10000000000 fails;
		// ULT_NUM_CHAMADA further down uses the same limit.
		if (entidade.getCapacidade() != null && entidade.getCapacidade().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.capacidade.nao.permitido"));
		}
		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.num_func.nao.permitido"));
		}
		if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
		if (entidade.getDependencia() != null && entidade.getDependencia().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.dependencia.nao.permitido"));
		}
		// The FORMULA checks follow the MF1, MF3, MF2 order of the column list, so with two
		// oversize formulas the message names the first one in that order.
		if (entidade.getFormula_mf1() != null && entidade.getFormula_mf1().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.formula_mf1.nao.permitido"));
		}
		if (entidade.getFormula_mf3() != null && entidade.getFormula_mf3().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.formula_mf3.nao.permitido"));
		}
		if (entidade.getFormula_mf2() != null && entidade.getFormula_mf2().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.formula_mf2.nao.permitido"));
		}
		if (entidade.getFormula_ca1() != null && entidade.getFormula_ca1().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.formula_ca1.nao.permitido"));
		}
		if (entidade.getFormula_ca2() != null && entidade.getFormula_ca2().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.formula_ca2.nao.permitido"));
		}
		if (entidade.getFormula_ca3() != null && entidade.getFormula_ca3().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.formula_ca3.nao.permitido"));
		}
		// Each CONCEITO_MIN value may have up to 15 characters; a 16-character value in
		// CONCEITO_MIN_1 stops the checks before the other four are looked at.
		if (entidade.getConceito_min_1() != null && entidade.getConceito_min_1().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.conceito_min_1.nao.permitido"));
		}
		if (entidade.getConceito_min_2() != null && entidade.getConceito_min_2().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.conceito_min_2.nao.permitido"));
		}
		if (entidade.getConceito_min_3() != null && entidade.getConceito_min_3().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.conceito_min_3.nao.permitido"));
		}
		if (entidade.getConceito_min_ex() != null && entidade.getConceito_min_ex().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.conceito_min_ex.nao.permitido"));
		}
		if (entidade.getConceito_min_ex_2() != null && entidade.getConceito_min_ex_2().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.conceito_min_ex_2.nao.permitido"));
		}
		if (entidade.getUlt_num_chamada() != null && entidade.getUlt_num_chamada().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.ult_num_chamada.nao.permitido"));
		}
		if (entidade.getUnidade_responsavel() != null && entidade.getUnidade_responsavel().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.unidade_responsavel.nao.permitido"));
		}
		// FL_FIELD_01 is checked between UNIDADE_RESPONSAVEL and the OBS_FORMULA columns,
		// mirroring its place in the column list; FL_FIELD_02 to 10 come at the end.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getObs_formula_mf1() != null && entidade.getObs_formula_mf1().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.obs_formula_mf1.nao.permitido"));
		}
		if (entidade.getObs_formula_mf2() != null && entidade.getObs_formula_mf2().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.obs_formula_mf2.nao.permitido"));
		}
		if (entidade.getObs_formula_mf3() != null && entidade.getObs_formula_mf3().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.obs_formula_mf3.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		// Last check; reaching the end means each non-null, non-date column fits its declared
		// size.
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	/**
	 * Runs the two field checks on the entity that matters for each operation: the new one for
	 * insertion, the old one for removal, and both for alteration. Any other OperacaoDAO value
	 * does nothing. validarNull runs before validarTamanhoCampos for each entity, so a missing
	 * required column is reported before a length problem.
	 */
	@Override
	protected void validarCampos(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		// validação dos atributos
		if (operacao == OperacaoDAO.INSERCAO) {
			// On insertion grade_id may be absent, since validaIdentity is false; entidadeVelha is
			// not read in this branch.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal only the stored row is checked, and it must carry grade_id; the
			// validarReference helpers use that grade_id to look for child rows.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration the new entity is checked first, so its errors are reported before any
			// on the old one; both must carry grade_id.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks that the row exists. Removal needs the old entity's getPK() to be non-null and found
	 * by existePK; alteration checks the new entity's key only when it is non-null, so a null key
	 * passes. Insertion is not checked here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is not called with a null key; both cases
			// throw the same nao.cadastrado message.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_grade_serie.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.gradeserie.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// With a non-null new key the row must already exist under that key, so changing key
			// values to ones not in the table throws here.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_grade_serie.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro.gradeserie.nao.cadastrado"));
			}
		}
	}

	/**
	 * Ensures UNIDADE_RESPONSAVEL names an existing LY_UNIDADE_ENSINO row on insertion or
	 * alteration. A null value is accepted without a query, and on alteration an unchanged value
	 * is accepted too, so only new or changed references reach the database. A failed lookup
	 * throws LyceumException with the insercao or alteracao form of the unidadeensino key.
	 */
	protected void validarForeignKeyFkLyGradeserieUniresFacul(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// validar fkLyGradeserieUniresFacul
			if (entidadeNova.getUnidade_responsavel() == null) {
				return;
			}

			// On alteration entidadeVelha must be non-null, as its getter is called here; a null
			// old value never equals the new one, so the lookup still runs.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade_responsavel().equals(entidadeVelha.getUnidade_responsavel())) {
				return;
			}

			// SELECT DISTINCT 1 only asks whether a matching row exists; existeRegistroSql turns
			// that into a boolean.
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_responsavel ";

			// The map key must equal the :unidade_responsavel placeholder name in the query.
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_responsavel", entidadeNova.getUnidade_responsavel());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation; if operacao.toString() is INSERCAO, it
				// becomes
				// lyceum.ly_grade_serie.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.gradeserie,
				// one of the keys getErrorMessage knows.
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.unidadeensino.associado.a.gradeserie"));
			}
		}
	}

	/**
	 * Ensures the four-part reference TURNO, CURRICULO, CURSO, SERIE matches a row in LY_SERIE. If
	 * any of the four is null the check is skipped, and on alteration it is skipped only when all
	 * four equal the old values; changing just one of them, e.g. SERIE from 1 to 2, triggers the
	 * lookup with all four new values.
	 */
	protected void validarForeignKeyFkLyGradeGradeSerLySerie(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// validar fkLyGradeGradeSerLySerie
			if (entidadeNova.getTurno() == null || entidadeNova.getCurriculo() == null || entidadeNova.getCurso() == null || entidadeNova.getSerie() == null) {
				return;
			}

			// The new values are non-null here, so calling equals on them is safe from null; old
			// values that are null simply compare unequal and let the query run.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) && entidadeNova.getCurso().equals(entidadeVelha.getCurso()) && entidadeNova.getSerie().equals(entidadeVelha.getSerie())) {
				return;
			}

			// The placeholders :turno, :curriculo, :curso and :serie are filled from the map
			// below; all four must match the same LY_SERIE row.
			String query = " SELECT DISTINCT 1 FROM LY_SERIE WHERE  LY_SERIE.TURNO = :turno  AND  LY_SERIE.CURRICULO = :curriculo  AND  LY_SERIE.CURSO = :curso  AND  LY_SERIE.SERIE = :serie ";

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("turno", entidadeNova.getTurno());
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("curso", entidadeNova.getCurso());
			params.put("serie", entidadeNova.getSerie());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// A missing LY_SERIE row stops the write with the serie form of the key for the
				// current operation.
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.serie.associado.a.gradeserie"));
			}
		}
	}

	/**
	 * Ensures DEPENDENCIA with FACULDADE names an existing LY_DEPENDENCIA row. A null in either
	 * column skips the check; on alteration, leaving both unchanged skips it too.
	 */
	protected void validarForeignKeyFkLyGradeLocalTurLyDepen(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// validar fkLyGradeLocalTurLyDepen
			if (entidadeNova.getDependencia() == null || entidadeNova.getFaculdade() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDependencia().equals(entidadeVelha.getDependencia()) && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())) {
				return;
			}

			// Both columns must match the same LY_DEPENDENCIA row, so a DEPENDENCIA that exists
			// only under another FACULDADE fails.
			String query = " SELECT DISTINCT 1 FROM LY_DEPENDENCIA WHERE  LY_DEPENDENCIA.DEPENDENCIA = :dependencia  AND  LY_DEPENDENCIA.FACULDADE = :faculdade ";

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("dependencia", entidadeNova.getDependencia());
			params.put("faculdade", entidadeNova.getFaculdade());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message uses the dependencia key for both columns, so it does not say which
				// of the two failed to match.
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.dependencia.associado.a.gradeserie"));
			}
		}
	}

	/**
	 * Ensures ANO and SEMESTRE name an existing LY_PERIODO_LETIVO row, with SEMESTRE matched
	 * against the PERIODO column. A null in either skips the check; on alteration an unchanged
	 * pair skips it.
	 */
	protected void validarForeignKeyFkLyGradePerLetivLyPerio(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// validar fkLyGradePerLetivLyPerio
			if (entidadeNova.getSemestre() == null || entidadeNova.getAno() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) && entidadeNova.getAno().equals(entidadeVelha.getAno())) {
				return;
			}

			// SEMESTRE is bound to :semestre but compared with LY_PERIODO_LETIVO.PERIODO; the
			// column names differ between the two tables.
			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.PERIODO = :semestre  AND  LY_PERIODO_LETIVO.ANO = :ano ";

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("semestre", entidadeNova.getSemestre());
			params.put("ano", entidadeNova.getAno());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// A missing period stops the write with the periodoletivo form of the key for this
				// operation.
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.periodoletivo.associado.a.gradeserie"));
			}
		}
	}

	/**
	 * Ensures NUM_FUNC, when set, exists in LY_DOCENTE.NUM_FUNC; a null NUM_FUNC or, on
	 * alteration, an unchanged one skips the query.
	 */
	protected void validarForeignKeyFkLyGradeProfRegeLyDocen(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// validar fkLyGradeProfRegeLyDocen
			if (entidadeNova.getNum_func() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) {
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("num_func", entidadeNova.getNum_func());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// A NUM_FUNC without a LY_DOCENTE row stops the write with the docente form of the
				// key.
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.docente.associado.a.gradeserie"));
			}
		}
	}

	/**
	 * Runs the five parent-row checks in a fixed order; the first that fails throws, so later ones
	 * do not run and only one message is reported. Each helper ignores REMOCAO, so removal does no
	 * foreign-key lookups.
	 */
	@Override
	protected void validarForeignKey(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		// Validação das foreignKeys
		validarForeignKeyFkLyGradeserieUniresFacul(entidadeVelha, entidadeNova, operacao);
		// The LY_SERIE check runs second, so a bad UNIDADE_RESPONSAVEL is reported before a bad
		// series, and a bad series before a bad dependency, period or teacher.
		validarForeignKeyFkLyGradeGradeSerLySerie(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyGradeLocalTurLyDepen(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyGradePerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyGradeProfRegeLyDocen(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks removal while TMP_LY_AVAL_DESCRITIVA has a row with the same GRADE_ID. Only REMOCAO
	 * is handled; other operations return without a query. The id comes from entidadeVelha, the
	 * row being removed.
	 */
	protected void validarReferenceFkAvalDescrGradeSerie(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// validar delete restrict fkAvalDescrGradeSerie
			String query = " SELECT DISTINCT 1 FROM TMP_LY_AVAL_DESCRITIVA WHERE  TMP_LY_AVAL_DESCRITIVA.GRADE_ID = :grade_id ";

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("grade_id", entidadeVelha.getGrade_id());

			// The test is the reverse of the foreign-key helpers: finding a row is what throws
			// here.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.gradeserie.associado.a.lyavaldescritiva"));
			}
		}
	}

	/**
	 * Blocks removal while LY_CONSELHO_CLASSE holds a row with this GRADE_ID; the message key ends
	 * in conselhoclasse.
	 */
	protected void validarReferenceFkConsClasseGrdSerie(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// validar delete restrict fkConsClasseGrdSerie
			String query = " SELECT DISTINCT 1 FROM LY_CONSELHO_CLASSE WHERE  LY_CONSELHO_CLASSE.GRADE_ID = :grade_id ";

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("grade_id", entidadeVelha.getGrade_id());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.gradeserie.associado.a.conselhoclasse"));
			}
		}
	}

	/**
	 * Blocks removal while LY_AUXTURMASERIE holds a row with this GRADE_ID; the message key ends
	 * in auxturmaserie.
	 */
	protected void validarReferenceFkLyAuxturserieLyGraserie(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// validar delete restrict fkLyAuxturserieLyGraserie
			String query = " SELECT DISTINCT 1 FROM LY_AUXTURMASERIE WHERE  LY_AUXTURMASERIE.GRADE_ID = :grade_id ";

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("grade_id", entidadeVelha.getGrade_id());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.gradeserie.associado.a.auxturmaserie"));
			}
		}
	}

	/**
	 * Blocks removal while LY_COORD_TURMA holds a row with this GRADE_ID; the message key ends in
	 * coordturma.
	 */
	protected void validarReferenceFkLyCoordGradeCooLyGrade(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// validar delete restrict fkLyCoordGradeCooLyGrade
			String query = " SELECT DISTINCT 1 FROM LY_COORD_TURMA WHERE  LY_COORD_TURMA.GRADE_ID = :grade_id ";

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("grade_id", entidadeVelha.getGrade_id());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.gradeserie.associado.a.coordturma"));
			}
		}
	}

	/**
	 * Blocks removal while LY_GRADE_FREQ holds a row with this GRADE_ID; the message key ends in
	 * gradefreq.
	 */
	protected void validarReferenceFkLyGradeFreLyGrade(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// validar delete restrict fkLyGradeFreLyGrade
			String query = " SELECT DISTINCT 1 FROM LY_GRADE_FREQ WHERE  LY_GRADE_FREQ.GRADE_ID = :grade_id ";

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("grade_id", entidadeVelha.getGrade_id());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.gradeserie.associado.a.gradefreq"));
			}
		}
	}

	/**
	 * Blocks removal while LY_GRADE_PROVA holds a row with this GRADE_ID; the message key ends in
	 * gradeprova.
	 */
	protected void validarReferenceFkLyGradeGradeProLyGrade(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// validar delete restrict fkLyGradeGradeProLyGrade
			String query = " SELECT DISTINCT 1 FROM LY_GRADE_PROVA WHERE  LY_GRADE_PROVA.GRADE_ID = :grade_id ";

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("grade_id", entidadeVelha.getGrade_id());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.gradeserie.associado.a.gradeprova"));
			}
		}
	}

	/**
	 * Blocks removal while LY_GRADE_TURMA holds a row with this GRADE_ID; the message key ends in
	 * gradeturma.
	 */
	protected void validarReferenceFkLyGradeGradeTurLyGrade(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// validar delete restrict fkLyGradeGradeTurLyGrade
			String query = " SELECT DISTINCT 1 FROM LY_GRADE_TURMA WHERE  LY_GRADE_TURMA.GRADE_ID = :grade_id ";

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("grade_id", entidadeVelha.getGrade_id());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.gradeserie.associado.a.gradeturma"));
			}
		}
	}

	/**
	 * Blocks removal while LY_MATGRADE holds a row with this GRADE_ID; the message key ends in
	 * matgrade.
	 */
	protected void validarReferenceFkLyMatgrMatserieLyGrade(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// validar delete restrict fkLyMatgrMatserieLyGrade
			String query = " SELECT DISTINCT 1 FROM LY_MATGRADE WHERE  LY_MATGRADE.GRADE_ID = :grade_id ";

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("grade_id", entidadeVelha.getGrade_id());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.gradeserie.associado.a.matgrade"));
			}
		}
	}

	/**
	 * Blocks removal while LY_PREMATGRADE holds a row with this GRADE_ID; the message key ends in
	 * prematgrade.
	 */
	protected void validarReferenceFkLyPremaPrematrGLyGrade(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// validar delete restrict fkLyPremaPrematrGLyGrade
			String query = " SELECT DISTINCT 1 FROM LY_PREMATGRADE WHERE  LY_PREMATGRADE.GRADE_ID = :grade_id ";

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("grade_id", entidadeVelha.getGrade_id());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_serie.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.gradeserie.associado.a.prematgrade"));
			}
		}
	}

	/**
	 * Runs the nine removal-blocking checks in a fixed order, stopping at the first child table
	 * that still holds the GRADE_ID; with no dependents anywhere, all nine queries run and the
	 * method returns normally. Each helper does nothing unless operacao is REMOCAO.
	 */
	@Override
	protected void validarReferencias(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		//Validação das referências
		validarReferenceFkAvalDescrGradeSerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkConsClasseGrdSerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAuxturserieLyGraserie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCoordGradeCooLyGrade(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyGradeFreLyGrade(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyGradeGradeProLyGrade(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyGradeGradeTurLyGrade(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyMatgrMatserieLyGrade(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPremaPrematrGLyGrade(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_GRADE_SERIE with the entity to be inserted and returns the text the
	 * procedure leaves in parameter 1. Parameters 2 to 43 carry the 42 columns in column-list
	 * order and are registered as output too, so the procedure can change them, and they are
	 * copied back into entidade after the call. Returns null when existeEP does not find the
	 * procedure; a SQLException becomes a TechneApplicationException.
	 */
	@Override
	protected String executePrI(Ly_grade_serie entidade) {
		// Without the procedure nothing is prepared, the entity keeps its values and the method
		// returns null.
		if(!existeEP("a_APrI_LY_GRADE_SERIE")) return null;

		// The connection comes from the repository and is not closed here; the try-with-resources
		// closes only the CallableStatement, on success and on exception alike.
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The call has 43 placeholders: the error slot plus one per column.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRADE_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// The error slot starts as null and is registered as VARCHAR output below, which makes
			// it an input-output parameter.
			stmt.setString(1, null);
			// Numeric columns go in as BigDecimal built from the entity's value, e.g. a grade_id
			// of 42 becomes BigDecimal 42; a null value is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getTurno());
			stmt.setString(5, entidade.getCurriculo());
			// SERIE, ANO and SEMESTRE are smaller integer values but are still sent as BigDecimal,
			// matching the NUMERIC output type registered for slots 6 to 8.
			stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
			stmt.setBigDecimal(7, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(8, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(9, entidade.getGrade());
			stmt.setBigDecimal(10, entidade.getCapacidade() != null ? new BigDecimal(entidade.getCapacidade()) : null);
			stmt.setBigDecimal(11, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(12, entidade.getFaculdade());
			stmt.setString(13, entidade.getDependencia());
			// Date columns are sent as java.sql.Timestamp built from the entity's millisecond
			// value; a null date stays null.
			stmt.setTimestamp(14, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(15, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(16, entidade.getFormula_mf1());
			stmt.setString(17, entidade.getFormula_mf3());
			stmt.setString(18, entidade.getFormula_mf2());
			stmt.setString(19, entidade.getFormula_ca1());
			stmt.setString(20, entidade.getFormula_ca2());
			stmt.setString(21, entidade.getFormula_ca3());
			stmt.setString(22, entidade.getConceito_min_1());
			stmt.setString(23, entidade.getConceito_min_2());
			stmt.setString(24, entidade.getConceito_min_3());
			stmt.setString(25, entidade.getConceito_min_ex());
			stmt.setString(26, entidade.getConceito_min_ex_2());
			stmt.setBigDecimal(27, entidade.getUlt_num_chamada() != null ? new BigDecimal(entidade.getUlt_num_chamada()) : null);
			stmt.setString(28, entidade.getUnidade_responsavel());
			stmt.setTimestamp(29, entidade.getData_numeracao() != null ? new java.sql.Timestamp(entidade.getData_numeracao().getTime()) : null);
			stmt.setString(30, entidade.getFl_field_01());
			stmt.setString(31, entidade.getObs_formula_mf1());
			stmt.setString(32, entidade.getObs_formula_mf2());
			stmt.setString(33, entidade.getObs_formula_mf3());
			stmt.setTimestamp(34, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(35, entidade.getFl_field_02());
			stmt.setString(36, entidade.getFl_field_03());
			stmt.setString(37, entidade.getFl_field_04());
			stmt.setString(38, entidade.getFl_field_05());
			stmt.setString(39, entidade.getFl_field_06());
			stmt.setString(40, entidade.getFl_field_07());
			stmt.setString(41, entidade.getFl_field_08());
			stmt.setString(42, entidade.getFl_field_09());
			stmt.setString(43, entidade.getFl_field_10());

			// Parâmetro de erro;
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Registering slots 2 to 43 after setting them turns each into an input-output
			// parameter; the SQL types mirror the setters above, NUMERIC for BigDecimal, VARCHAR
			// for strings and TIMESTAMP for dates.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(43, java.sql.Types.VARCHAR);

			// Values the procedure assigns to output parameters become readable only after this
			// call returns.
			stmt.execute();

			// Parameter 1 is read first; a NULL there comes back as null and is returned as is.
			erro = stmt.getString(1);
			// The entity is overwritten with every returned column. With getLong, getShort and
			// getByte an SQL NULL comes back as 0, so a key column the procedure leaves null,
			// grade_id included, is set to 0; capacidade, num_func and ult_num_chamada keep null.
			entidade.setGrade_id(stmt.getLong(2));
			// Text columns are taken as returned, so a column the procedure sets to NULL becomes
			// null in the entity.
			entidade.setCurso(stmt.getString(3));
			entidade.setTurno(stmt.getString(4));
			entidade.setCurriculo(stmt.getString(5));
			entidade.setSerie(stmt.getShort(6));
			entidade.setAno(stmt.getShort(7));
			entidade.setSemestre(stmt.getByte(8));
			entidade.setGrade(stmt.getString(9));
			entidade.setCapacidade(stmt.getObject(10) == null ? null : stmt.getLong(10));
			entidade.setNum_func(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidade.setFaculdade(stmt.getString(12));
			entidade.setDependencia(stmt.getString(13));
			// getTimestamp gives null for an SQL NULL, so a date the procedure clears becomes null
			// in the entity.
			entidade.setDt_inicio(stmt.getTimestamp(14));
			entidade.setDt_fim(stmt.getTimestamp(15));
			entidade.setFormula_mf1(stmt.getString(16));
			entidade.setFormula_mf3(stmt.getString(17));
			entidade.setFormula_mf2(stmt.getString(18));
			entidade.setFormula_ca1(stmt.getString(19));
			entidade.setFormula_ca2(stmt.getString(20));
			entidade.setFormula_ca3(stmt.getString(21));
			entidade.setConceito_min_1(stmt.getString(22));
			entidade.setConceito_min_2(stmt.getString(23));
			entidade.setConceito_min_3(stmt.getString(24));
			entidade.setConceito_min_ex(stmt.getString(25));
			entidade.setConceito_min_ex_2(stmt.getString(26));
			entidade.setUlt_num_chamada(stmt.getObject(27) == null ? null : stmt.getLong(27));
			entidade.setUnidade_responsavel(stmt.getString(28));
			entidade.setData_numeracao(stmt.getTimestamp(29));
			entidade.setFl_field_01(stmt.getString(30));
			entidade.setObs_formula_mf1(stmt.getString(31));
			entidade.setObs_formula_mf2(stmt.getString(32));
			entidade.setObs_formula_mf3(stmt.getString(33));
			entidade.setStamp_atualizacao(stmt.getTimestamp(34));
			entidade.setFl_field_02(stmt.getString(35));
			entidade.setFl_field_03(stmt.getString(36));
			entidade.setFl_field_04(stmt.getString(37));
			entidade.setFl_field_05(stmt.getString(38));
			entidade.setFl_field_06(stmt.getString(39));
			entidade.setFl_field_07(stmt.getString(40));
			entidade.setFl_field_08(stmt.getString(41));
			entidade.setFl_field_09(stmt.getString(42));
			entidade.setFl_field_10(stmt.getString(43));

			// The entity has already been refreshed when the error text is returned, even if that
			// text is non-empty.
			return erro;
		} catch (SQLException e) {
			// Whatever the error code, the SQLException is replaced by a
			// TechneApplicationException carrying only its message; the code and the original
			// exception are not attached.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoI_LY_GRADE_SERIE with the same 43-parameter layout as executePrI, but only the
	 * error slot is output, so the entity is sent and not refreshed. Returns null when the
	 * procedure is absent, otherwise parameter 1's text.
	 */
	@Override
	protected String executePoI(Ly_grade_serie entidade) {
		if(!existeEP("a_APoI_LY_GRADE_SERIE")) return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRADE_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 is the error text; slots 2 to 43 are input only in this call, so the
			// procedure cannot pass changed column values back.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getTurno());
			stmt.setString(5, entidade.getCurriculo());
			stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
			stmt.setBigDecimal(7, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(8, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(9, entidade.getGrade());
			stmt.setBigDecimal(10, entidade.getCapacidade() != null ? new BigDecimal(entidade.getCapacidade()) : null);
			stmt.setBigDecimal(11, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(12, entidade.getFaculdade());
			stmt.setString(13, entidade.getDependencia());
			stmt.setTimestamp(14, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(15, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(16, entidade.getFormula_mf1());
			stmt.setString(17, entidade.getFormula_mf3());
			stmt.setString(18, entidade.getFormula_mf2());
			stmt.setString(19, entidade.getFormula_ca1());
			stmt.setString(20, entidade.getFormula_ca2());
			stmt.setString(21, entidade.getFormula_ca3());
			stmt.setString(22, entidade.getConceito_min_1());
			stmt.setString(23, entidade.getConceito_min_2());
			stmt.setString(24, entidade.getConceito_min_3());
			stmt.setString(25, entidade.getConceito_min_ex());
			stmt.setString(26, entidade.getConceito_min_ex_2());
			stmt.setBigDecimal(27, entidade.getUlt_num_chamada() != null ? new BigDecimal(entidade.getUlt_num_chamada()) : null);
			stmt.setString(28, entidade.getUnidade_responsavel());
			stmt.setTimestamp(29, entidade.getData_numeracao() != null ? new java.sql.Timestamp(entidade.getData_numeracao().getTime()) : null);
			stmt.setString(30, entidade.getFl_field_01());
			stmt.setString(31, entidade.getObs_formula_mf1());
			stmt.setString(32, entidade.getObs_formula_mf2());
			stmt.setString(33, entidade.getObs_formula_mf3());
			stmt.setTimestamp(34, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(35, entidade.getFl_field_02());
			stmt.setString(36, entidade.getFl_field_03());
			stmt.setString(37, entidade.getFl_field_04());
			stmt.setString(38, entidade.getFl_field_05());
			stmt.setString(39, entidade.getFl_field_06());
			stmt.setString(40, entidade.getFl_field_07());
			stmt.setString(41, entidade.getFl_field_08());
			stmt.setString(42, entidade.getFl_field_09());
			stmt.setString(43, entidade.getFl_field_10());

			// Parâmetro de erro;
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// Only parameter 1 was registered, so it is the only value read after execution.
			stmt.execute();

			erro = stmt.getString(1);

			// The entity stays as the caller passed it; only the procedure's text is returned.
			return erro;
		} catch (SQLException e) {
			// As in executePrI, any SQLException is rethrown as a TechneApplicationException with
			// its message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APrU_LY_GRADE_SERIE with 85 parameters: the error slot, the stored row's 42 columns
	 * in slots 2 to 43, then the new row's 42 columns in slots 44 to 85. Only slot 1 and slots 44
	 * to 85 are output, so the procedure can write new values but not old ones. The Java method
	 * takes entidadeNova first, while the procedure receives the old values first.
	 */
	@Override
	protected String executePrU(Ly_grade_serie entidadeNova, Ly_grade_serie entidadeVelha) {
		if(!existeEP("a_APrU_LY_GRADE_SERIE")) return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		// 85 placeholders = 1 + 42 old + 42 new; a column added to the table shifts every later
		// index in both halves.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRADE_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			// Old values start at slot 2, in the same column order as getDefinicaoColunas, e.g.
			// CURSO at 3 and FL_FIELD_10 at 43.
			stmt.setBigDecimal(2, entidadeVelha.getGrade_id() != null ? new BigDecimal(entidadeVelha.getGrade_id()) : null);
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setString(4, entidadeVelha.getTurno());
			stmt.setString(5, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(6, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(9, entidadeVelha.getGrade());
			stmt.setBigDecimal(10, entidadeVelha.getCapacidade() != null ? new BigDecimal(entidadeVelha.getCapacidade()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
			stmt.setString(12, entidadeVelha.getFaculdade());
			stmt.setString(13, entidadeVelha.getDependencia());
			stmt.setTimestamp(14, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(15, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setString(16, entidadeVelha.getFormula_mf1());
			stmt.setString(17, entidadeVelha.getFormula_mf3());
			stmt.setString(18, entidadeVelha.getFormula_mf2());
			stmt.setString(19, entidadeVelha.getFormula_ca1());
			stmt.setString(20, entidadeVelha.getFormula_ca2());
			stmt.setString(21, entidadeVelha.getFormula_ca3());
			stmt.setString(22, entidadeVelha.getConceito_min_1());
			stmt.setString(23, entidadeVelha.getConceito_min_2());
			stmt.setString(24, entidadeVelha.getConceito_min_3());
			stmt.setString(25, entidadeVelha.getConceito_min_ex());
			stmt.setString(26, entidadeVelha.getConceito_min_ex_2());
			stmt.setBigDecimal(27, entidadeVelha.getUlt_num_chamada() != null ? new BigDecimal(entidadeVelha.getUlt_num_chamada()) : null);
			stmt.setString(28, entidadeVelha.getUnidade_responsavel());
			stmt.setTimestamp(29, entidadeVelha.getData_numeracao() != null ? new java.sql.Timestamp(entidadeVelha.getData_numeracao().getTime()) : null);
			stmt.setString(30, entidadeVelha.getFl_field_01());
			stmt.setString(31, entidadeVelha.getObs_formula_mf1());
			stmt.setString(32, entidadeVelha.getObs_formula_mf2());
			stmt.setString(33, entidadeVelha.getObs_formula_mf3());
			stmt.setTimestamp(34, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(35, entidadeVelha.getFl_field_02());
			stmt.setString(36, entidadeVelha.getFl_field_03());
			stmt.setString(37, entidadeVelha.getFl_field_04());
			stmt.setString(38, entidadeVelha.getFl_field_05());
			stmt.setString(39, entidadeVelha.getFl_field_06());
			stmt.setString(40, entidadeVelha.getFl_field_07());
			stmt.setString(41, entidadeVelha.getFl_field_08());
			stmt.setString(42, entidadeVelha.getFl_field_09());
			stmt.setString(43, entidadeVelha.getFl_field_10());
			// New values start at slot 44, so each new column sits 42 places after its old
			// counterpart, e.g. CURSO old at 3 and new at 45.
			stmt.setBigDecimal(44, entidadeNova.getGrade_id() != null ? new BigDecimal(entidadeNova.getGrade_id()) : null);
			stmt.setString(45, entidadeNova.getCurso());
			stmt.setString(46, entidadeNova.getTurno());
			stmt.setString(47, entidadeNova.getCurriculo());
			stmt.setBigDecimal(48, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
			stmt.setBigDecimal(49, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(50, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(51, entidadeNova.getGrade());
			stmt.setBigDecimal(52, entidadeNova.getCapacidade() != null ? new BigDecimal(entidadeNova.getCapacidade()) : null);
			stmt.setBigDecimal(53, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
			stmt.setString(54, entidadeNova.getFaculdade());
			stmt.setString(55, entidadeNova.getDependencia());
			stmt.setTimestamp(56, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(57, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(58, entidadeNova.getFormula_mf1());
			stmt.setString(59, entidadeNova.getFormula_mf3());
			stmt.setString(60, entidadeNova.getFormula_mf2());
			stmt.setString(61, entidadeNova.getFormula_ca1());
			stmt.setString(62, entidadeNova.getFormula_ca2());
			stmt.setString(63, entidadeNova.getFormula_ca3());
			stmt.setString(64, entidadeNova.getConceito_min_1());
			stmt.setString(65, entidadeNova.getConceito_min_2());
			stmt.setString(66, entidadeNova.getConceito_min_3());
			stmt.setString(67, entidadeNova.getConceito_min_ex());
			stmt.setString(68, entidadeNova.getConceito_min_ex_2());
			stmt.setBigDecimal(69, entidadeNova.getUlt_num_chamada() != null ? new BigDecimal(entidadeNova.getUlt_num_chamada()) : null);
			stmt.setString(70, entidadeNova.getUnidade_responsavel());
			stmt.setTimestamp(71, entidadeNova.getData_numeracao() != null ? new java.sql.Timestamp(entidadeNova.getData_numeracao().getTime()) : null);
			stmt.setString(72, entidadeNova.getFl_field_01());
			stmt.setString(73, entidadeNova.getObs_formula_mf1());
			stmt.setString(74, entidadeNova.getObs_formula_mf2());
			stmt.setString(75, entidadeNova.getObs_formula_mf3());
			stmt.setTimestamp(76, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setString(77, entidadeNova.getFl_field_02());
			stmt.setString(78, entidadeNova.getFl_field_03());
			stmt.setString(79, entidadeNova.getFl_field_04());
			stmt.setString(80, entidadeNova.getFl_field_05());
			stmt.setString(81, entidadeNova.getFl_field_06());
			stmt.setString(82, entidadeNova.getFl_field_07());
			stmt.setString(83, entidadeNova.getFl_field_08());
			stmt.setString(84, entidadeNova.getFl_field_09());
			stmt.setString(85, entidadeNova.getFl_field_10());

			// Parâmetro de erro;
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new-value half is registered as output; slots 2 to 43 stay input only.
			stmt.registerOutParameter(44, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(45, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(48, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(49, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(50, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(52, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(53, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(54, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(55, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(56, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(57, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(58, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(59, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(60, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(61, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(62, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(63, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(64, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(65, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(66, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(67, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(68, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(69, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(70, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(71, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(72, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(73, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(74, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(75, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(76, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(77, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(78, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(79, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(80, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(81, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(82, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(83, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(84, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(85, java.sql.Types.VARCHAR);

			// Output values are read only after execute returns.
			stmt.execute();

			erro = stmt.getString(1);
			// Every column of entidadeNova is replaced with what the procedure returns, so a value
			// it changes or clears overrides what the caller set. getLong, getShort and getByte
			// return 0 for an SQL NULL key column; capacidade, num_func and ult_num_chamada keep
			// null.
			entidadeNova.setGrade_id(stmt.getLong(44));
			// The read-back indexes 44 to 85 must stay in step with the setters above; slots 2 to
			// 43 are not registered as output, so the old half cannot be read back.
			entidadeNova.setCurso(stmt.getString(45));
			entidadeNova.setTurno(stmt.getString(46));
			entidadeNova.setCurriculo(stmt.getString(47));
			entidadeNova.setSerie(stmt.getShort(48));
			entidadeNova.setAno(stmt.getShort(49));
			entidadeNova.setSemestre(stmt.getByte(50));
			entidadeNova.setGrade(stmt.getString(51));
			entidadeNova.setCapacidade(stmt.getObject(52) == null ? null : stmt.getLong(52));
			entidadeNova.setNum_func(stmt.getObject(53) == null ? null : stmt.getLong(53));
			entidadeNova.setFaculdade(stmt.getString(54));
			entidadeNova.setDependencia(stmt.getString(55));
			entidadeNova.setDt_inicio(stmt.getTimestamp(56));
			entidadeNova.setDt_fim(stmt.getTimestamp(57));
			entidadeNova.setFormula_mf1(stmt.getString(58));
			entidadeNova.setFormula_mf3(stmt.getString(59));
			entidadeNova.setFormula_mf2(stmt.getString(60));
			entidadeNova.setFormula_ca1(stmt.getString(61));
			entidadeNova.setFormula_ca2(stmt.getString(62));
			entidadeNova.setFormula_ca3(stmt.getString(63));
			entidadeNova.setConceito_min_1(stmt.getString(64));
			entidadeNova.setConceito_min_2(stmt.getString(65));
			entidadeNova.setConceito_min_3(stmt.getString(66));
			entidadeNova.setConceito_min_ex(stmt.getString(67));
			entidadeNova.setConceito_min_ex_2(stmt.getString(68));
			entidadeNova.setUlt_num_chamada(stmt.getObject(69) == null ? null : stmt.getLong(69));
			entidadeNova.setUnidade_responsavel(stmt.getString(70));
			entidadeNova.setData_numeracao(stmt.getTimestamp(71));
			entidadeNova.setFl_field_01(stmt.getString(72));
			entidadeNova.setObs_formula_mf1(stmt.getString(73));
			entidadeNova.setObs_formula_mf2(stmt.getString(74));
			entidadeNova.setObs_formula_mf3(stmt.getString(75));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(76));
			entidadeNova.setFl_field_02(stmt.getString(77));
			entidadeNova.setFl_field_03(stmt.getString(78));
			entidadeNova.setFl_field_04(stmt.getString(79));
			entidadeNova.setFl_field_05(stmt.getString(80));
			entidadeNova.setFl_field_06(stmt.getString(81));
			entidadeNova.setFl_field_07(stmt.getString(82));
			entidadeNova.setFl_field_08(stmt.getString(83));
			entidadeNova.setFl_field_09(stmt.getString(84));
			entidadeNova.setFl_field_10(stmt.getString(85));

			// The new entity already carries the procedure's values when the error text is
			// returned.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoU_LY_GRADE_SERIE with the same 85-parameter layout as executePrU, old values in
	 * slots 2 to 43 and new values in 44 to 85, but registers only slot 1 as output. Neither
	 * entity is changed; the method returns the procedure's error text, or null when existeEP does
	 * not find it.
	 */
	@Override
	protected String executePoU(Ly_grade_serie entidadeNova, Ly_grade_serie entidadeVelha) {
		if(!existeEP("a_APoU_LY_GRADE_SERIE")) return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRADE_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 starts null; the old row follows from slot 2, in column-list order.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getGrade_id() != null ? new BigDecimal(entidadeVelha.getGrade_id()) : null);
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setString(4, entidadeVelha.getTurno());
			stmt.setString(5, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(6, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(9, entidadeVelha.getGrade());
			stmt.setBigDecimal(10, entidadeVelha.getCapacidade() != null ? new BigDecimal(entidadeVelha.getCapacidade()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
			stmt.setString(12, entidadeVelha.getFaculdade());
			stmt.setString(13, entidadeVelha.getDependencia());
			stmt.setTimestamp(14, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(15, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setString(16, entidadeVelha.getFormula_mf1());
			stmt.setString(17, entidadeVelha.getFormula_mf3());
			stmt.setString(18, entidadeVelha.getFormula_mf2());
			stmt.setString(19, entidadeVelha.getFormula_ca1());
			stmt.setString(20, entidadeVelha.getFormula_ca2());
			stmt.setString(21, entidadeVelha.getFormula_ca3());
			stmt.setString(22, entidadeVelha.getConceito_min_1());
			stmt.setString(23, entidadeVelha.getConceito_min_2());
			stmt.setString(24, entidadeVelha.getConceito_min_3());
			stmt.setString(25, entidadeVelha.getConceito_min_ex());
			stmt.setString(26, entidadeVelha.getConceito_min_ex_2());
			stmt.setBigDecimal(27, entidadeVelha.getUlt_num_chamada() != null ? new BigDecimal(entidadeVelha.getUlt_num_chamada()) : null);
			stmt.setString(28, entidadeVelha.getUnidade_responsavel());
			stmt.setTimestamp(29, entidadeVelha.getData_numeracao() != null ? new java.sql.Timestamp(entidadeVelha.getData_numeracao().getTime()) : null);
			stmt.setString(30, entidadeVelha.getFl_field_01());
			stmt.setString(31, entidadeVelha.getObs_formula_mf1());
			stmt.setString(32, entidadeVelha.getObs_formula_mf2());
			stmt.setString(33, entidadeVelha.getObs_formula_mf3());
			stmt.setTimestamp(34, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(35, entidadeVelha.getFl_field_02());
			stmt.setString(36, entidadeVelha.getFl_field_03());
			stmt.setString(37, entidadeVelha.getFl_field_04());
			stmt.setString(38, entidadeVelha.getFl_field_05());
			stmt.setString(39, entidadeVelha.getFl_field_06());
			stmt.setString(40, entidadeVelha.getFl_field_07());
			stmt.setString(41, entidadeVelha.getFl_field_08());
			stmt.setString(42, entidadeVelha.getFl_field_09());
			stmt.setString(43, entidadeVelha.getFl_field_10());
			// New values start at slot 44, 42 places after the matching old ones.
			stmt.setBigDecimal(44, entidadeNova.getGrade_id() != null ? new BigDecimal(entidadeNova.getGrade_id()) : null);
			stmt.setString(45, entidadeNova.getCurso());
			stmt.setString(46, entidadeNova.getTurno());
			stmt.setString(47, entidadeNova.getCurriculo());
			stmt.setBigDecimal(48, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
			stmt.setBigDecimal(49, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(50, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(51, entidadeNova.getGrade());
			stmt.setBigDecimal(52, entidadeNova.getCapacidade() != null ? new BigDecimal(entidadeNova.getCapacidade()) : null);
			stmt.setBigDecimal(53, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
			stmt.setString(54, entidadeNova.getFaculdade());
			stmt.setString(55, entidadeNova.getDependencia());
			stmt.setTimestamp(56, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(57, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(58, entidadeNova.getFormula_mf1());
			stmt.setString(59, entidadeNova.getFormula_mf3());
			stmt.setString(60, entidadeNova.getFormula_mf2());
			stmt.setString(61, entidadeNova.getFormula_ca1());
			stmt.setString(62, entidadeNova.getFormula_ca2());
			stmt.setString(63, entidadeNova.getFormula_ca3());
			stmt.setString(64, entidadeNova.getConceito_min_1());
			stmt.setString(65, entidadeNova.getConceito_min_2());
			stmt.setString(66, entidadeNova.getConceito_min_3());
			stmt.setString(67, entidadeNova.getConceito_min_ex());
			stmt.setString(68, entidadeNova.getConceito_min_ex_2());
			stmt.setBigDecimal(69, entidadeNova.getUlt_num_chamada() != null ? new BigDecimal(entidadeNova.getUlt_num_chamada()) : null);
			stmt.setString(70, entidadeNova.getUnidade_responsavel());
			stmt.setTimestamp(71, entidadeNova.getData_numeracao() != null ? new java.sql.Timestamp(entidadeNova.getData_numeracao().getTime()) : null);
			stmt.setString(72, entidadeNova.getFl_field_01());
			stmt.setString(73, entidadeNova.getObs_formula_mf1());
			stmt.setString(74, entidadeNova.getObs_formula_mf2());
			stmt.setString(75, entidadeNova.getObs_formula_mf3());
			stmt.setTimestamp(76, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setString(77, entidadeNova.getFl_field_02());
			stmt.setString(78, entidadeNova.getFl_field_03());
			stmt.setString(79, entidadeNova.getFl_field_04());
			stmt.setString(80, entidadeNova.getFl_field_05());
			stmt.setString(81, entidadeNova.getFl_field_06());
			stmt.setString(82, entidadeNova.getFl_field_07());
			stmt.setString(83, entidadeNova.getFl_field_08());
			stmt.setString(84, entidadeNova.getFl_field_09());
			stmt.setString(85, entidadeNova.getFl_field_10());

			// Parâmetro de erro;
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// Only parameter 1 is read back after execution.
			stmt.execute();

			erro = stmt.getString(1);

			// Both entities are left as passed in; only the text comes back.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APrD_LY_GRADE_SERIE with the row to be removed in the 43-parameter layout of
	 * executePrI, all slots registered as output, and then copies slots 2 to 43 back into
	 * entidade. Returns null if existeEP does not find the procedure, else parameter 1's text.
	 */
	@Override
	protected String executePrD(Ly_grade_serie entidade) {
		// Without the procedure the row to be removed keeps its values and null is returned.
		if(!existeEP("a_APrD_LY_GRADE_SERIE")) return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRADE_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getTurno());
			stmt.setString(5, entidade.getCurriculo());
			stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
			stmt.setBigDecimal(7, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(8, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(9, entidade.getGrade());
			stmt.setBigDecimal(10, entidade.getCapacidade() != null ? new BigDecimal(entidade.getCapacidade()) : null);
			stmt.setBigDecimal(11, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(12, entidade.getFaculdade());
			stmt.setString(13, entidade.getDependencia());
			stmt.setTimestamp(14, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(15, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(16, entidade.getFormula_mf1());
			stmt.setString(17, entidade.getFormula_mf3());
			stmt.setString(18, entidade.getFormula_mf2());
			stmt.setString(19, entidade.getFormula_ca1());
			stmt.setString(20, entidade.getFormula_ca2());
			stmt.setString(21, entidade.getFormula_ca3());
			stmt.setString(22, entidade.getConceito_min_1());
			stmt.setString(23, entidade.getConceito_min_2());
			stmt.setString(24, entidade.getConceito_min_3());
			stmt.setString(25, entidade.getConceito_min_ex());
			stmt.setString(26, entidade.getConceito_min_ex_2());
			stmt.setBigDecimal(27, entidade.getUlt_num_chamada() != null ? new BigDecimal(entidade.getUlt_num_chamada()) : null);
			stmt.setString(28, entidade.getUnidade_responsavel());
			stmt.setTimestamp(29, entidade.getData_numeracao() != null ? new java.sql.Timestamp(entidade.getData_numeracao().getTime()) : null);
			stmt.setString(30, entidade.getFl_field_01());
			stmt.setString(31, entidade.getObs_formula_mf1());
			stmt.setString(32, entidade.getObs_formula_mf2());
			stmt.setString(33, entidade.getObs_formula_mf3());
			stmt.setTimestamp(34, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(35, entidade.getFl_field_02());
			stmt.setString(36, entidade.getFl_field_03());
			stmt.setString(37, entidade.getFl_field_04());
			stmt.setString(38, entidade.getFl_field_05());
			stmt.setString(39, entidade.getFl_field_06());
			stmt.setString(40, entidade.getFl_field_07());
			stmt.setString(41, entidade.getFl_field_08());
			stmt.setString(42, entidade.getFl_field_09());
			stmt.setString(43, entidade.getFl_field_10());

			// Parâmetro de erro;
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Slots 2 to 43 become input-output, so the procedure can hand back changed values for
			// the row being removed.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(43, java.sql.Types.VARCHAR);

			stmt.execute();

			// Parameter 1 is read before the column values, which are then copied into entidade in
			// the order they were sent.
			erro = stmt.getString(1);
			// The entity being removed is overwritten with the returned columns. An SQL NULL key
			// column comes back as 0; the other numeric columns keep null.
			entidade.setGrade_id(stmt.getLong(2));
			entidade.setCurso(stmt.getString(3));
			entidade.setTurno(stmt.getString(4));
			entidade.setCurriculo(stmt.getString(5));
			entidade.setSerie(stmt.getShort(6));
			entidade.setAno(stmt.getShort(7));
			entidade.setSemestre(stmt.getByte(8));
			entidade.setGrade(stmt.getString(9));
			entidade.setCapacidade(stmt.getObject(10) == null ? null : stmt.getLong(10));
			entidade.setNum_func(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidade.setFaculdade(stmt.getString(12));
			entidade.setDependencia(stmt.getString(13));
			entidade.setDt_inicio(stmt.getTimestamp(14));
			entidade.setDt_fim(stmt.getTimestamp(15));
			entidade.setFormula_mf1(stmt.getString(16));
			entidade.setFormula_mf3(stmt.getString(17));
			entidade.setFormula_mf2(stmt.getString(18));
			entidade.setFormula_ca1(stmt.getString(19));
			entidade.setFormula_ca2(stmt.getString(20));
			entidade.setFormula_ca3(stmt.getString(21));
			entidade.setConceito_min_1(stmt.getString(22));
			entidade.setConceito_min_2(stmt.getString(23));
			entidade.setConceito_min_3(stmt.getString(24));
			entidade.setConceito_min_ex(stmt.getString(25));
			entidade.setConceito_min_ex_2(stmt.getString(26));
			entidade.setUlt_num_chamada(stmt.getObject(27) == null ? null : stmt.getLong(27));
			entidade.setUnidade_responsavel(stmt.getString(28));
			entidade.setData_numeracao(stmt.getTimestamp(29));
			entidade.setFl_field_01(stmt.getString(30));
			entidade.setObs_formula_mf1(stmt.getString(31));
			entidade.setObs_formula_mf2(stmt.getString(32));
			entidade.setObs_formula_mf3(stmt.getString(33));
			entidade.setStamp_atualizacao(stmt.getTimestamp(34));
			entidade.setFl_field_02(stmt.getString(35));
			entidade.setFl_field_03(stmt.getString(36));
			entidade.setFl_field_04(stmt.getString(37));
			entidade.setFl_field_05(stmt.getString(38));
			entidade.setFl_field_06(stmt.getString(39));
			entidade.setFl_field_07(stmt.getString(40));
			entidade.setFl_field_08(stmt.getString(41));
			entidade.setFl_field_09(stmt.getString(42));
			entidade.setFl_field_10(stmt.getString(43));

			// The removed entity has been overwritten with the returned values by the time the
			// text is returned.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoD_LY_GRADE_SERIE with the removed row in the 43-parameter layout, output on slot
	 * 1 only, so entidade is not refreshed. Returns null when existeEP does not find the
	 * procedure.
	 */
	@Override
	protected String executePoD(Ly_grade_serie entidade) {
		if(!existeEP("a_APoD_LY_GRADE_SERIE")) return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRADE_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 carries the error text; columns follow from slot 2 as in executePrD.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getTurno());
			stmt.setString(5, entidade.getCurriculo());
			stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
			stmt.setBigDecimal(7, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(8, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(9, entidade.getGrade());
			stmt.setBigDecimal(10, entidade.getCapacidade() != null ? new BigDecimal(entidade.getCapacidade()) : null);
			stmt.setBigDecimal(11, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(12, entidade.getFaculdade());
			stmt.setString(13, entidade.getDependencia());
			stmt.setTimestamp(14, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(15, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(16, entidade.getFormula_mf1());
			stmt.setString(17, entidade.getFormula_mf3());
			stmt.setString(18, entidade.getFormula_mf2());
			stmt.setString(19, entidade.getFormula_ca1());
			stmt.setString(20, entidade.getFormula_ca2());
			stmt.setString(21, entidade.getFormula_ca3());
			stmt.setString(22, entidade.getConceito_min_1());
			stmt.setString(23, entidade.getConceito_min_2());
			stmt.setString(24, entidade.getConceito_min_3());
			stmt.setString(25, entidade.getConceito_min_ex());
			stmt.setString(26, entidade.getConceito_min_ex_2());
			stmt.setBigDecimal(27, entidade.getUlt_num_chamada() != null ? new BigDecimal(entidade.getUlt_num_chamada()) : null);
			stmt.setString(28, entidade.getUnidade_responsavel());
			stmt.setTimestamp(29, entidade.getData_numeracao() != null ? new java.sql.Timestamp(entidade.getData_numeracao().getTime()) : null);
			stmt.setString(30, entidade.getFl_field_01());
			stmt.setString(31, entidade.getObs_formula_mf1());
			stmt.setString(32, entidade.getObs_formula_mf2());
			stmt.setString(33, entidade.getObs_formula_mf3());
			stmt.setTimestamp(34, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(35, entidade.getFl_field_02());
			stmt.setString(36, entidade.getFl_field_03());
			stmt.setString(37, entidade.getFl_field_04());
			stmt.setString(38, entidade.getFl_field_05());
			stmt.setString(39, entidade.getFl_field_06());
			stmt.setString(40, entidade.getFl_field_07());
			stmt.setString(41, entidade.getFl_field_08());
			stmt.setString(42, entidade.getFl_field_09());
			stmt.setString(43, entidade.getFl_field_10());

			// Parâmetro de erro;
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// The statement is closed by the try-with-resources after this method returns or
			// throws.
			stmt.execute();

			erro = stmt.getString(1);

			// A NULL in parameter 1 comes back as null and is returned as is.
			return erro;
		} catch (SQLException e) {
			// As in the other execute methods, the SQLException is rethrown as a
			// TechneApplicationException with its message only.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
