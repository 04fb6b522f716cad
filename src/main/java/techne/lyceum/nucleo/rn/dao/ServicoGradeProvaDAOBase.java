/*
 * Holds the table-specific persistence rules for LY_GRADE_PROVA rows, handled as Ly_grade_prova
 * entities on top of the generic ServicoDAO. getDefinicaoColunas describes 27 columns, and the
 * same column order fixes the parameter positions of every stored-procedure call below. The
 * overridden validation hooks reject missing required values, over-long values, primary keys that
 * exist or are absent as each operation demands, and GRADE_ID or NUM_FUNC values with no matching
 * LY_GRADE_SERIE or LY_DOCENTE row. Each failure becomes a LyceumException whose text comes from
 * getErrorMessage. The six execute hooks call optional a_AP..._LY_GRADE_PROVA procedures, and
 * three of them copy the procedure's outputs back into an entity.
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
import techne.lyceum.nucleo.tabela.Ly_grade_prova;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still leaves open. The class
 * declares no fields of its own; the shared state it uses, the repository and its connection,
 * comes only through the inherited getRepositorio.
 */
public abstract class ServicoGradeProvaDAOBase extends ServicoDAO<Ly_grade_prova> {

	/**
	 * Fixed name of the table this DAO covers. The same upper-case name ends every stored
	 * procedure called below, and it appears in lower case, as ly_grade_prova, inside every
	 * message key.
	 */
	public String getTabela() {
		return "LY_GRADE_PROVA";
	}

	/**
	 * Builds a fresh list on every call, with one DataMap per column holding the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The list runs from GRADE_ID to SUBDISCIPLINA, and the execute
	 * hooks bind parameters 2 to 28 in that order, and also 29 to 55 for the new entity in the
	 * two-entity hooks. Adding, removing or moving a column here therefore needs the matching
	 * change in each call string and binding list.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// For every non-date column, tamanhoColuna matches the limit checked in
		// validarTamanhoCampos. GRADE_ID's 15 here is the 15-character limit on its decimal text
		// there.
		DataMap grade_id = new DataMap();
		grade_id.put("nomeColuna", "GRADE_ID");
		grade_id.put("tipoColuna", "T_NUMERO_GRANDE");
		grade_id.put("tamanhoColuna", 15);
		listaColunas.add(grade_id);
		DataMap prova = new DataMap();
		prova.put("nomeColuna", "PROVA");
		prova.put("tipoColuna", "T_CODIGO");
		prova.put("tamanhoColuna", 20);
		listaColunas.add(prova);
		DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "T_ALFA500");
		nome.put("tamanhoColuna", 500);
		listaColunas.add(nome);
		// The six T_DATA columns (DT_DIVULGACAO, DT_PROVA, DT_MAX_REVISAO, DT_INICIO, DT_LIMITE
		// and DATA_DIVULGACAO_AOL) all declare size 23. validarTamanhoCampos checks none of them,
		// and the execute hooks bind them as java.sql.Timestamp.
		DataMap dt_divulgacao = new DataMap();
		dt_divulgacao.put("nomeColuna", "DT_DIVULGACAO");
		dt_divulgacao.put("tipoColuna", "T_DATA");
		dt_divulgacao.put("tamanhoColuna", 23);
		listaColunas.add(dt_divulgacao);
		DataMap dt_prova = new DataMap();
		dt_prova.put("nomeColuna", "DT_PROVA");
		dt_prova.put("tipoColuna", "T_DATA");
		dt_prova.put("tamanhoColuna", 23);
		listaColunas.add(dt_prova);
		DataMap dt_max_revisao = new DataMap();
		dt_max_revisao.put("nomeColuna", "DT_MAX_REVISAO");
		dt_max_revisao.put("tipoColuna", "T_DATA");
		dt_max_revisao.put("tamanhoColuna", 23);
		listaColunas.add(dt_max_revisao);
		// The T_SIMNAO columns all have size 1: ON_LINE here, and E_OFICIAL, PODE_ALTERAR_FORMULA,
		// E_RECUPERACAO, E_PROVA_BASE_REC, SIMULADO and TRABALHO below. validarTamanhoCampos
		// rejects any longer string for them, and the execute hooks register them as CHAR outputs.
		DataMap on_line = new DataMap();
		on_line.put("nomeColuna", "ON_LINE");
		on_line.put("tipoColuna", "T_SIMNAO");
		on_line.put("tamanhoColuna", 1);
		listaColunas.add(on_line);
		DataMap classificacao = new DataMap();
		classificacao.put("nomeColuna", "CLASSIFICACAO");
		classificacao.put("tipoColuna", "T_CODIGO");
		classificacao.put("tamanhoColuna", 20);
		listaColunas.add(classificacao);
		DataMap e_oficial = new DataMap();
		e_oficial.put("nomeColuna", "E_OFICIAL");
		e_oficial.put("tipoColuna", "T_SIMNAO");
		e_oficial.put("tamanhoColuna", 1);
		listaColunas.add(e_oficial);
		DataMap formula = new DataMap();
		formula.put("nomeColuna", "FORMULA");
		formula.put("tipoColuna", "T_ALFA500");
		formula.put("tamanhoColuna", 500);
		listaColunas.add(formula);
		// ORDEM is a number of at most 3 characters. validarNull requires it, and the execute
		// hooks bind it through shortValue. The largest positive value that passes the length
		// check is 999.
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);
		// SUBPERIODO is optional and limited to 2 characters, so the accepted range is -9 to 99.
		// That range fits the byte values the hooks use through byteValue and getByte.
		DataMap subperiodo = new DataMap();
		subperiodo.put("nomeColuna", "SUBPERIODO");
		subperiodo.put("tipoColuna", "T_SEMESTRE2");
		subperiodo.put("tamanhoColuna", 2);
		listaColunas.add(subperiodo);
		// NUM_FUNC may be null. When it is set, validarForeignKeyFkLyGradeProvaLyDocen requires a
		// LY_DOCENTE row with the same NUM_FUNC.
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);
		DataMap dt_inicio = new DataMap();
		dt_inicio.put("nomeColuna", "DT_INICIO");
		dt_inicio.put("tipoColuna", "T_DATA");
		dt_inicio.put("tamanhoColuna", 23);
		listaColunas.add(dt_inicio);
		DataMap dt_limite = new DataMap();
		dt_limite.put("nomeColuna", "DT_LIMITE");
		dt_limite.put("tipoColuna", "T_DATA");
		dt_limite.put("tamanhoColuna", 23);
		listaColunas.add(dt_limite);
		DataMap complemento = new DataMap();
		complemento.put("nomeColuna", "COMPLEMENTO");
		complemento.put("tipoColuna", "T_ALFAMEDIUM");
		complemento.put("tamanhoColuna", 50);
		listaColunas.add(complemento);
		DataMap pode_alterar_formula = new DataMap();
		pode_alterar_formula.put("nomeColuna", "PODE_ALTERAR_FORMULA");
		pode_alterar_formula.put("tipoColuna", "T_SIMNAO");
		pode_alterar_formula.put("tamanhoColuna", 1);
		listaColunas.add(pode_alterar_formula);
		// NOTA_MAX and NOTA_BASE_REC are 15-character text columns, not numbers. Their getters are
		// measured with String.length and bound with setString.
		DataMap nota_max = new DataMap();
		nota_max.put("nomeColuna", "NOTA_MAX");
		nota_max.put("tipoColuna", "T_ALFASMALL");
		nota_max.put("tamanhoColuna", 15);
		listaColunas.add(nota_max);
		DataMap e_recuperacao = new DataMap();
		e_recuperacao.put("nomeColuna", "E_RECUPERACAO");
		e_recuperacao.put("tipoColuna", "T_SIMNAO");
		e_recuperacao.put("tamanhoColuna", 1);
		listaColunas.add(e_recuperacao);
		DataMap nota_base_rec = new DataMap();
		nota_base_rec.put("nomeColuna", "NOTA_BASE_REC");
		nota_base_rec.put("tipoColuna", "T_ALFASMALL");
		nota_base_rec.put("tamanhoColuna", 15);
		listaColunas.add(nota_base_rec);
		DataMap e_prova_base_rec = new DataMap();
		e_prova_base_rec.put("nomeColuna", "E_PROVA_BASE_REC");
		e_prova_base_rec.put("tipoColuna", "T_SIMNAO");
		e_prova_base_rec.put("tamanhoColuna", 1);
		listaColunas.add(e_prova_base_rec);
		// PROVA_BASE_RECUPERACAO is limited to 10 characters, half the 20 allowed for PROVA.
		DataMap prova_base_recuperacao = new DataMap();
		prova_base_recuperacao.put("nomeColuna", "PROVA_BASE_RECUPERACAO");
		prova_base_recuperacao.put("tipoColuna", "T_PROVA10");
		prova_base_recuperacao.put("tamanhoColuna", 10);
		listaColunas.add(prova_base_recuperacao);
		DataMap data_divulgacao_aol = new DataMap();
		data_divulgacao_aol.put("nomeColuna", "DATA_DIVULGACAO_AOL");
		data_divulgacao_aol.put("tipoColuna", "T_DATA");
		data_divulgacao_aol.put("tamanhoColuna", 23);
		listaColunas.add(data_divulgacao_aol);
		DataMap simulado = new DataMap();
		simulado.put("nomeColuna", "SIMULADO");
		simulado.put("tipoColuna", "T_SIMNAO");
		simulado.put("tamanhoColuna", 1);
		listaColunas.add(simulado);
		DataMap trabalho = new DataMap();
		trabalho.put("nomeColuna", "TRABALHO");
		trabalho.put("tipoColuna", "T_SIMNAO");
		trabalho.put("tamanhoColuna", 1);
		listaColunas.add(trabalho);
		// LOCAL_TRABALHO is the only entry whose tipoColuna is a plain lower-case type name
		// instead of a T_ domain name. Its 500-character limit is still enforced in
		// validarTamanhoCampos.
		DataMap local_trabalho = new DataMap();
		local_trabalho.put("nomeColuna", "LOCAL_TRABALHO");
		local_trabalho.put("tipoColuna", "varchar");
		local_trabalho.put("tamanhoColuna", 500);
		listaColunas.add(local_trabalho);
		DataMap subdisciplina = new DataMap();
		subdisciplina.put("nomeColuna", "SUBDISCIPLINA");
		subdisciplina.put("tipoColuna", "T_CODIGO");
		subdisciplina.put("tamanhoColuna", 20);
		listaColunas.add(subdisciplina);
		// Callers receive a new list each time, so changes they make to it do not affect later
		// calls.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum for the text
	 * and falls back to a fixed Portuguese sentence. Any other key is returned unchanged. A null
	 * key fails at the first chave.equals call.
	 */
	public String getErrorMessage(String chave) {
		// The nao.informado keys exist for exactly the eight fields validarNull checks: grade_id,
		// prova, nome, on_line, ordem, pode_alterar_formula, e_recuperacao and e_prova_base_rec.
		// The tamanho keys cover the 21 columns that validarTamanhoCampos checks.
		if (chave.equals("lyceum.ly_grade_prova.cadastro.campo.grade_id.nao.informado")) {
			// A lookup result equal to the key itself is taken to mean no text is configured, and
			// only a different result is returned. For grade_id.nao.informado, if
			// MensagemLyceum.get hands back the key string unchanged, the condition is false and
			// "Campo grade_id não informado." is returned instead.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				// The text is looked up again for the return value. Every branch below repeats
				// this same two-step pattern with its own key and default sentence.
				return (MensagemLyceum.get(chave));
			}
			return ("Campo grade_id não informado.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.grade_id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo grade_id não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.campo.prova.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Campo prova não informado.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.prova.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo prova não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.campo.nome.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Campo nome não informado.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.nome.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo nome não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.campo.on_line.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Campo on_line não informado.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.on_line.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo on_line não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.classificacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo classificacao não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.e_oficial.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo e_oficial não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.formula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo formula não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.campo.ordem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Campo ordem não informado.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo ordem não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.subperiodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo subperiodo não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo num_func não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.complemento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo complemento não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.campo.pode_alterar_formula.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Campo pode_alterar_formula não informado.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.pode_alterar_formula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo pode_alterar_formula não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.nota_max.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo nota_max não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.campo.e_recuperacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Campo e_recuperacao não informado.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.e_recuperacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo e_recuperacao não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.nota_base_rec.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo nota_base_rec não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.campo.e_prova_base_rec.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Campo e_prova_base_rec não informado.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.e_prova_base_rec.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo e_prova_base_rec não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.prova_base_recuperacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo prova_base_recuperacao não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.simulado.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo simulado não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.trabalho.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo trabalho não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.local_trabalho.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo local_trabalho não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.tamanho.campo.subdisciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Tamanho do campo subdisciplina não permitido.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.gradeprova.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("GradeProva não cadastrado.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.gradeprova.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("GradeProva já cadastrado.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.insercao.nao.permitida.nao.existe.gradeserie.associado.a.gradeprova")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Inserção não permitida: não existe GradeSerie associado a GradeProva.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.alteracao.nao.permitida.nao.existe.gradeserie.associado.a.gradeprova")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Alteração não permitida: não existe GradeSerie associado a GradeProva.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.gradeprova")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Inserção não permitida: não existe Docente associado a GradeProva.");
		} else if (chave.equals("lyceum.ly_grade_prova.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.gradeprova")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return (MensagemLyceum.get(chave));
			}
			return ("Alteração não permitida: não existe Docente associado a GradeProva.");
		} else {
			// Any unlisted key comes back as the key itself and so becomes the exception text.
			// That includes a key built from an operation whose lower-case text is neither
			// insercao nor alteracao.
			return chave;
		}
	}

	/**
	 * Rejects the first missing required value, checking the eight fields in the order they
	 * appear. With both GRADE_ID and NOME missing, the message names only grade_id. A value counts
	 * as missing when Validacoes.ehNullOuVazio returns true. Optional columns, such as
	 * CLASSIFICACAO and every date, are not checked here.
	 */
	protected void validarNull(Ly_grade_prova entidade, boolean validaIdentity) {
		// GRADE_ID is checked first, so an entity with nothing filled in is reported as lacking
		// grade_id.
		if (Validacoes.ehNullOuVazio(entidade.getGrade_id())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.campo.grade_id.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getProva())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.campo.prova.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getNome())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.campo.nome.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOn_line())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.campo.on_line.nao.informado"));
		}
		// ORDEM is numeric, so like GRADE_ID it reaches Validacoes.ehNullOuVazio as a non-string
		// value.
		if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.campo.ordem.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPode_alterar_formula())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.campo.pode_alterar_formula.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getE_recuperacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.campo.e_recuperacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getE_prova_base_rec())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.campo.e_prova_base_rec.nao.informado"));
		}
	}

	/**
	 * Rejects the first value whose text is longer than its column allows, checking in column
	 * order. Null values are skipped, so this method never enforces presence; validarNull does
	 * that.
	 */
	protected void validarTamanhoCampos(Ly_grade_prova entidade) {
		// Numeric fields are measured by the length of their decimal text, sign included. A
		// GRADE_ID of 123456789012345 has 15 characters and passes, while 1234567890123456 has 16
		// and is rejected.
		if (((entidade.getGrade_id() != null) && (entidade.getGrade_id().toString().length() > 15))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.grade_id.nao.permitido"));
		}
		if (((entidade.getProva() != null) && (entidade.getProva().length() > 20))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.prova.nao.permitido"));
		}
		if (((entidade.getNome() != null) && (entidade.getNome().length() > 500))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.nome.nao.permitido"));
		}
		if (((entidade.getOn_line() != null) && (entidade.getOn_line().length() > 1))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.on_line.nao.permitido"));
		}
		// CLASSIFICACAO is optional: a null skips this check, and getErrorMessage has no
		// nao.informado key for it.
		if (((entidade.getClassificacao() != null) && (entidade.getClassificacao().length() > 20))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.classificacao.nao.permitido"));
		}
		if (((entidade.getE_oficial() != null) && (entidade.getE_oficial().length() > 1))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.e_oficial.nao.permitido"));
		}
		if (((entidade.getFormula() != null) && (entidade.getFormula().length() > 500))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.formula.nao.permitido"));
		}
		// ORDEM has a limit of 3 characters: 999 passes and 1000 fails. Because the minus sign
		// counts, -99 passes and -100 fails.
		if (((entidade.getOrdem() != null) && (entidade.getOrdem().toString().length() > 3))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.ordem.nao.permitido"));
		}
		// SUBPERIODO has a limit of 2 characters: 12 passes, while 100 and -10 fail.
		if (((entidade.getSubperiodo() != null) && (entidade.getSubperiodo().toString().length() > 2))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.subperiodo.nao.permitido"));
		}
		// NUM_FUNC uses the same 15-character text limit as GRADE_ID.
		if (((entidade.getNum_func() != null) && (entidade.getNum_func().toString().length() > 15))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.num_func.nao.permitido"));
		}
		if (((entidade.getComplemento() != null) && (entidade.getComplemento().length() > 50))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.complemento.nao.permitido"));
		}
		if (((entidade.getPode_alterar_formula() != null) && (entidade.getPode_alterar_formula().length() > 1))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.pode_alterar_formula.nao.permitido"));
		}
		// NOTA_MAX is a string, so it is measured by its characters rather than as a number, and
		// any text of up to 15 characters passes.
		if (((entidade.getNota_max() != null) && (entidade.getNota_max().length() > 15))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.nota_max.nao.permitido"));
		}
		if (((entidade.getE_recuperacao() != null) && (entidade.getE_recuperacao().length() > 1))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.e_recuperacao.nao.permitido"));
		}
		if (((entidade.getNota_base_rec() != null) && (entidade.getNota_base_rec().length() > 15))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.nota_base_rec.nao.permitido"));
		}
		if (((entidade.getE_prova_base_rec() != null) && (entidade.getE_prova_base_rec().length() > 1))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.e_prova_base_rec.nao.permitido"));
		}
		// PROVA_BASE_RECUPERACAO allows 10 characters, so an 11-character value is rejected even
		// though PROVA accepts up to 20.
		if (((entidade.getProva_base_recuperacao() != null) && (entidade.getProva_base_recuperacao().length() > 10))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.prova_base_recuperacao.nao.permitido"));
		}
		if (((entidade.getSimulado() != null) && (entidade.getSimulado().length() > 1))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.simulado.nao.permitido"));
		}
		if (((entidade.getTrabalho() != null) && (entidade.getTrabalho().length() > 1))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.trabalho.nao.permitido"));
		}
		// LOCAL_TRABALHO allows up to 500 characters, like NOME and FORMULA.
		if (((entidade.getLocal_trabalho() != null) && (entidade.getLocal_trabalho().length() > 500))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.local_trabalho.nao.permitido"));
		}
		if (((entidade.getSubdisciplina() != null) && (entidade.getSubdisciplina().length() > 20))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.tamanho.campo.subdisciplina.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation: the new one on INSERCAO, the old one on REMOCAO,
	 * and both on ALTERACAO. Any other OperacaoDAO value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_grade_prova entidadeVelha, Ly_grade_prova entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// On INSERCAO only entidadeNova is read; entidadeVelha is never dereferenced.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else {
			if (operacao == OperacaoDAO.REMOCAO) {
				// On REMOCAO only entidadeVelha is used, so this method never touches entidadeNova
				// for a removal.
				validarNull(entidadeVelha, true);
				validarTamanhoCampos(entidadeVelha);
			} else {
				if (operacao == OperacaoDAO.ALTERACAO) {
					// On ALTERACAO the new entity is checked before the old one. When both have
					// problems, the reported message is about the new values. Within each entity,
					// presence is checked before length.
					validarNull(entidadeNova, true);
					validarTamanhoCampos(entidadeNova);
					validarNull(entidadeVelha, true);
					validarTamanhoCampos(entidadeVelha);
				}
			}
		}
	}

	/**
	 * Checks the primary key against the repository through existePK, with a different rule per
	 * operation. REMOCAO needs the old key to be non-null and stored. ALTERACAO needs a non-null
	 * new key to be stored. INSERCAO needs a non-null new key to be absent. Any other operation
	 * passes.
	 */
	@Override
	protected void validarPrimaryKey(Ly_grade_prova entidadeVelha, Ly_grade_prova entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first and || short-circuits, so a null key is reported as not
			// registered without calling existePK.
			if (((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_grade_prova.class)))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.gradeprova.nao.cadastrado"));
			}
		} else {
			if (operacao == OperacaoDAO.ALTERACAO) {
				// Here a null new key is not an error: && short-circuits, and the method returns
				// without a lookup.
				if (((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_grade_prova.class)))) {
					throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.gradeprova.nao.cadastrado"));
				}
			} else {
				// A null key on insert also passes without a lookup. Only an existing non-null key
				// makes this branch throw the ja.cadastrado message.
				if (operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_grade_prova.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_grade_prova.cadastro.gradeprova.ja.cadastrado"));
				}
			}
		}
	}

	/**
	 * Requires that a non-null GRADE_ID on insert or update matches at least one LY_GRADE_SERIE
	 * row. Removals are never checked.
	 */
	protected void validarForeignKeyFkLyGradeGradeProLyGrade(Ly_grade_prova entidadeVelha, Ly_grade_prova entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// This check treats GRADE_ID as optional; a missing value is rejected in validarNull,
			// not here.
			if (entidadeNova.getGrade_id() == null) {
				return;
			}
			// On update, the lookup only runs when the new GRADE_ID differs from the old one.
			// When GRADE_ID is unchanged, this method returns without querying LY_GRADE_SERIE.
			if (operacao == OperacaoDAO.ALTERACAO) {
				// If the old GRADE_ID is null, equals returns false and the lookup runs, just as
				// it does for any change of value.
				if (entidadeNova.getGrade_id().equals(entidadeVelha.getGrade_id())) {
					return;
				}
			}
			// The :grade_id placeholder must match the key put into params below. SELECT DISTINCT
			// 1 only needs to show whether a matching row exists.
			String query = " SELECT DISTINCT 1 FROM LY_GRADE_SERIE WHERE  LY_GRADE_SERIE.GRADE_ID = :grade_id ";
			Map<String, Object> params = new HashMap<String, Object>();
			// The value is passed as the entity returns it, without the BigDecimal conversion that
			// the execute hooks apply.
			params.put("grade_id", entidadeNova.getGrade_id());
			// existeRegistroSql receives the query text and the named-parameter map. A false
			// result means no LY_GRADE_SERIE row has this GRADE_ID.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// Builds the message key from the operation. When the operation's text lower-cases
				// to insercao, the key becomes
				// lyceum.ly_grade_prova.cadastro.insercao.nao.permitida.nao.existe.gradeserie.associado.a.gradeprova,
				// which getErrorMessage then resolves to text.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_grade_prova.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.gradeserie.associado.a.gradeprova").toString()));
			}
		}
	}

	/**
	 * Applies the same pattern as the GRADE_ID check to NUM_FUNC, looking in LY_DOCENTE. A null
	 * NUM_FUNC on the new entity skips the check entirely.
	 */
	protected void validarForeignKeyFkLyGradeProvaLyDocen(Ly_grade_prova entidadeVelha, Ly_grade_prova entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getNum_func() == null) {
				return;
			}
			// On update, the lookup only runs when the new NUM_FUNC differs from the old one.
			// When NUM_FUNC is unchanged, this method returns without querying LY_DOCENTE.
			if (operacao == OperacaoDAO.ALTERACAO) {
				// The values are compared with equals, so an old null and a new value count as a
				// change and trigger the lookup.
				if (entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) {
					return;
				}
			}
			// The :num_func placeholder is bound from the params entry of the same name.
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("num_func", entidadeNova.getNum_func());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built as in the GRADE_ID check, but ends in
				// nao.existe.docente.associado.a.gradeprova.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_grade_prova.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.gradeprova").toString()));
			}
		}
	}

	/**
	 * Runs the LY_GRADE_SERIE check before the LY_DOCENTE check. When both references are missing,
	 * the gradeserie message is reported and the LY_DOCENTE query never runs.
	 */
	@Override
	protected void validarForeignKey(Ly_grade_prova entidadeVelha, Ly_grade_prova entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyGradeGradeProLyGrade(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyGradeProvaLyDocen(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_GRADE_PROVA with one status slot and the entity's 27 column values. It then
	 * overwrites every entity field with what the procedure leaves in parameters 2 to 28. The
	 * result is the procedure's text from parameter 1, or null when existeEP reports the procedure
	 * absent.
	 */
	@Override
	protected String executePrI(Ly_grade_prova entidade) {
		// When existeEP is false, the method returns null before obtaining a connection, and the
		// entity is left untouched.
		if (!existeEP("a_APrI_LY_GRADE_PROVA")) {
			return null;
		}
		// The connection comes from the repository. The try-with-resources below closes only the
		// CallableStatement, not this connection.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// There are 28 markers: position 1 for the status text plus one for each column of
		// getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRADE_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Position 1 is sent as SQL NULL and registered as a VARCHAR output below, so its only
			// job is to carry a value from the procedure back to the caller.
			stmt.setString(1, null);
			// Parameter positions 2 to 28 follow getDefinicaoColunas exactly. Numbers go in as
			// BigDecimal and dates as java.sql.Timestamp built from the millisecond value; a null
			// field is sent as SQL NULL.
			stmt.setBigDecimal(2, ((entidade.getGrade_id() != null) ? new BigDecimal(entidade.getGrade_id().longValue()) : null));
			stmt.setString(3, entidade.getProva());
			stmt.setString(4, entidade.getNome());
			stmt.setTimestamp(5, ((entidade.getDt_divulgacao() != null) ? new java.sql.Timestamp(entidade.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(6, ((entidade.getDt_prova() != null) ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null));
			stmt.setTimestamp(7, ((entidade.getDt_max_revisao() != null) ? new java.sql.Timestamp(entidade.getDt_max_revisao().getTime()) : null));
			stmt.setString(8, entidade.getOn_line());
			stmt.setString(9, entidade.getClassificacao());
			stmt.setString(10, entidade.getE_oficial());
			stmt.setString(11, entidade.getFormula());
			// ORDEM and SUBPERIODO are narrowed with shortValue and byteValue before they become
			// BigDecimal. Values within the limits of validarTamanhoCampos are unaffected; for
			// example, ORDEM 999 stays 999 and SUBPERIODO 99 stays 99.
			stmt.setBigDecimal(12, ((entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(13, ((entidade.getSubperiodo() != null) ? new BigDecimal(entidade.getSubperiodo().byteValue()) : null));
			stmt.setBigDecimal(14, ((entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func().longValue()) : null));
			stmt.setTimestamp(15, ((entidade.getDt_inicio() != null) ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(16, ((entidade.getDt_limite() != null) ? new java.sql.Timestamp(entidade.getDt_limite().getTime()) : null));
			stmt.setString(17, entidade.getComplemento());
			stmt.setString(18, entidade.getPode_alterar_formula());
			stmt.setString(19, entidade.getNota_max());
			stmt.setString(20, entidade.getE_recuperacao());
			stmt.setString(21, entidade.getNota_base_rec());
			stmt.setString(22, entidade.getE_prova_base_rec());
			stmt.setString(23, entidade.getProva_base_recuperacao());
			stmt.setTimestamp(24, ((entidade.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(25, entidade.getSimulado());
			stmt.setString(26, entidade.getTrabalho());
			stmt.setString(27, entidade.getLocal_trabalho());
			stmt.setString(28, entidade.getSubdisciplina());
			// Each position is registered as output with a type matching its column, which makes
			// parameters 2 to 28 in/out. Date columns are registered as TIMESTAMP and read back
			// with getTimestamp, so the entity receives java.sql.Timestamp values.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// The four NUMERIC registrations are GRADE_ID, ORDEM, SUBPERIODO and NUM_FUNC. They
			// are read back with getLong, getShort, getByte and getLong.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.CHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.CHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.CHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.CHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(25, java.sql.Types.CHAR);
			stmt.registerOutParameter(26, java.sql.Types.CHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			// After execute, each registered position holds the procedure's value, and the reads
			// below overwrite the entity one field at a time.
			stmt.execute();
			// The status text from position 1 is kept and returned after the entity has been
			// refreshed. If the procedure leaves it NULL, null is returned.
			erro = stmt.getString(1);
			// GRADE_ID and ORDEM are read with getLong and getShort, which return 0 for SQL NULL.
			// SUBPERIODO and NUM_FUNC are checked with getObject first, so a NULL NUM_FUNC stays
			// null for the docente foreign-key validation.
			entidade.setGrade_id(stmt.getLong(2));
			// String and timestamp outputs are copied as read, so a column the procedure sets to
			// NULL becomes null in the entity, unlike GRADE_ID and ORDEM.
			entidade.setProva(stmt.getString(3));
			entidade.setNome(stmt.getString(4));
			entidade.setDt_divulgacao(stmt.getTimestamp(5));
			entidade.setDt_prova(stmt.getTimestamp(6));
			entidade.setDt_max_revisao(stmt.getTimestamp(7));
			entidade.setOn_line(stmt.getString(8));
			entidade.setClassificacao(stmt.getString(9));
			entidade.setE_oficial(stmt.getString(10));
			entidade.setFormula(stmt.getString(11));
			entidade.setOrdem(stmt.getShort(12));
			entidade.setSubperiodo(stmt.getObject(13) == null ? null : stmt.getByte(13));
			entidade.setNum_func(stmt.getObject(14) == null ? null : stmt.getLong(14));
			entidade.setDt_inicio(stmt.getTimestamp(15));
			entidade.setDt_limite(stmt.getTimestamp(16));
			entidade.setComplemento(stmt.getString(17));
			entidade.setPode_alterar_formula(stmt.getString(18));
			entidade.setNota_max(stmt.getString(19));
			entidade.setE_recuperacao(stmt.getString(20));
			entidade.setNota_base_rec(stmt.getString(21));
			entidade.setE_prova_base_rec(stmt.getString(22));
			entidade.setProva_base_recuperacao(stmt.getString(23));
			entidade.setData_divulgacao_aol(stmt.getTimestamp(24));
			entidade.setSimulado(stmt.getString(25));
			entidade.setTrabalho(stmt.getString(26));
			entidade.setLocal_trabalho(stmt.getString(27));
			entidade.setSubdisciplina(stmt.getString(28));
			// The text is returned only after all 27 fields are copied. An SQLException raised
			// partway through the reads leaves the fields already copied changed.
			return erro;
		} catch (SQLException e) {
			// Any SQLException from prepareCall, binding, execute or the reads ends up here. It
			// leaves as a TechneApplicationException built from its message alone, without the
			// original exception attached as a cause.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Calls a_APoI_LY_GRADE_PROVA with the same 28 positions and bindings as executePrI, but reads
	 * back only position 1, so the entity is never modified.
	 */
	@Override
	protected String executePoI(Ly_grade_prova entidade) {
		if (!existeEP("a_APoI_LY_GRADE_PROVA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRADE_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getGrade_id() != null) ? new BigDecimal(entidade.getGrade_id().longValue()) : null));
			stmt.setString(3, entidade.getProva());
			stmt.setString(4, entidade.getNome());
			stmt.setTimestamp(5, ((entidade.getDt_divulgacao() != null) ? new java.sql.Timestamp(entidade.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(6, ((entidade.getDt_prova() != null) ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null));
			stmt.setTimestamp(7, ((entidade.getDt_max_revisao() != null) ? new java.sql.Timestamp(entidade.getDt_max_revisao().getTime()) : null));
			stmt.setString(8, entidade.getOn_line());
			stmt.setString(9, entidade.getClassificacao());
			stmt.setString(10, entidade.getE_oficial());
			stmt.setString(11, entidade.getFormula());
			stmt.setBigDecimal(12, ((entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(13, ((entidade.getSubperiodo() != null) ? new BigDecimal(entidade.getSubperiodo().byteValue()) : null));
			stmt.setBigDecimal(14, ((entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func().longValue()) : null));
			stmt.setTimestamp(15, ((entidade.getDt_inicio() != null) ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(16, ((entidade.getDt_limite() != null) ? new java.sql.Timestamp(entidade.getDt_limite().getTime()) : null));
			stmt.setString(17, entidade.getComplemento());
			stmt.setString(18, entidade.getPode_alterar_formula());
			stmt.setString(19, entidade.getNota_max());
			stmt.setString(20, entidade.getE_recuperacao());
			stmt.setString(21, entidade.getNota_base_rec());
			stmt.setString(22, entidade.getE_prova_base_rec());
			stmt.setString(23, entidade.getProva_base_recuperacao());
			stmt.setTimestamp(24, ((entidade.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(25, entidade.getSimulado());
			stmt.setString(26, entidade.getTrabalho());
			stmt.setString(27, entidade.getLocal_trabalho());
			stmt.setString(28, entidade.getSubdisciplina());
			// Only position 1 is registered as an output, so positions 2 to 28 are input-only for
			// this call.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Returns the procedure's text from position 1, or null if the procedure set none.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Calls a_APrU_LY_GRADE_PROVA with both versions of the row and refreshes the new entity from
	 * the procedure's outputs. This method takes the new entity first and the old one second,
	 * while the procedure receives the old values before the new ones.
	 */
	@Override
	protected String executePrU(Ly_grade_prova entidadeNova, Ly_grade_prova entidadeVelha) {
		if (!existeEP("a_APrU_LY_GRADE_PROVA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// There are 55 markers: position 1 for the status text, 2 to 28 for entidadeVelha and 29
		// to 55 for entidadeNova, each block in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRADE_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old values use the same null handling and type conversions as the single-entity
			// hooks, with GRADE_ID at position 2.
			stmt.setBigDecimal(2, ((entidadeVelha.getGrade_id() != null) ? new BigDecimal(entidadeVelha.getGrade_id().longValue()) : null));
			stmt.setString(3, entidadeVelha.getProva());
			stmt.setString(4, entidadeVelha.getNome());
			stmt.setTimestamp(5, ((entidadeVelha.getDt_divulgacao() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(6, ((entidadeVelha.getDt_prova() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_prova().getTime()) : null));
			stmt.setTimestamp(7, ((entidadeVelha.getDt_max_revisao() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_max_revisao().getTime()) : null));
			stmt.setString(8, entidadeVelha.getOn_line());
			stmt.setString(9, entidadeVelha.getClassificacao());
			stmt.setString(10, entidadeVelha.getE_oficial());
			stmt.setString(11, entidadeVelha.getFormula());
			stmt.setBigDecimal(12, ((entidadeVelha.getOrdem() != null) ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(13, ((entidadeVelha.getSubperiodo() != null) ? new BigDecimal(entidadeVelha.getSubperiodo().byteValue()) : null));
			stmt.setBigDecimal(14, ((entidadeVelha.getNum_func() != null) ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null));
			stmt.setTimestamp(15, ((entidadeVelha.getDt_inicio() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(16, ((entidadeVelha.getDt_limite() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_limite().getTime()) : null));
			stmt.setString(17, entidadeVelha.getComplemento());
			stmt.setString(18, entidadeVelha.getPode_alterar_formula());
			stmt.setString(19, entidadeVelha.getNota_max());
			stmt.setString(20, entidadeVelha.getE_recuperacao());
			stmt.setString(21, entidadeVelha.getNota_base_rec());
			stmt.setString(22, entidadeVelha.getE_prova_base_rec());
			stmt.setString(23, entidadeVelha.getProva_base_recuperacao());
			stmt.setTimestamp(24, ((entidadeVelha.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidadeVelha.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(25, entidadeVelha.getSimulado());
			stmt.setString(26, entidadeVelha.getTrabalho());
			stmt.setString(27, entidadeVelha.getLocal_trabalho());
			stmt.setString(28, entidadeVelha.getSubdisciplina());
			// Column k of getDefinicaoColunas sits at position 1 + k for the old row and 28 + k
			// for the new row. For example, NUM_FUNC, the 13th column, is at 14 and 41.
			stmt.setBigDecimal(29, ((entidadeNova.getGrade_id() != null) ? new BigDecimal(entidadeNova.getGrade_id().longValue()) : null));
			stmt.setString(30, entidadeNova.getProva());
			stmt.setString(31, entidadeNova.getNome());
			stmt.setTimestamp(32, ((entidadeNova.getDt_divulgacao() != null) ? new java.sql.Timestamp(entidadeNova.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(33, ((entidadeNova.getDt_prova() != null) ? new java.sql.Timestamp(entidadeNova.getDt_prova().getTime()) : null));
			stmt.setTimestamp(34, ((entidadeNova.getDt_max_revisao() != null) ? new java.sql.Timestamp(entidadeNova.getDt_max_revisao().getTime()) : null));
			stmt.setString(35, entidadeNova.getOn_line());
			stmt.setString(36, entidadeNova.getClassificacao());
			stmt.setString(37, entidadeNova.getE_oficial());
			stmt.setString(38, entidadeNova.getFormula());
			stmt.setBigDecimal(39, ((entidadeNova.getOrdem() != null) ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(40, ((entidadeNova.getSubperiodo() != null) ? new BigDecimal(entidadeNova.getSubperiodo().byteValue()) : null));
			stmt.setBigDecimal(41, ((entidadeNova.getNum_func() != null) ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null));
			stmt.setTimestamp(42, ((entidadeNova.getDt_inicio() != null) ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(43, ((entidadeNova.getDt_limite() != null) ? new java.sql.Timestamp(entidadeNova.getDt_limite().getTime()) : null));
			stmt.setString(44, entidadeNova.getComplemento());
			stmt.setString(45, entidadeNova.getPode_alterar_formula());
			stmt.setString(46, entidadeNova.getNota_max());
			stmt.setString(47, entidadeNova.getE_recuperacao());
			stmt.setString(48, entidadeNova.getNota_base_rec());
			stmt.setString(49, entidadeNova.getE_prova_base_rec());
			stmt.setString(50, entidadeNova.getProva_base_recuperacao());
			stmt.setTimestamp(51, ((entidadeNova.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidadeNova.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(52, entidadeNova.getSimulado());
			stmt.setString(53, entidadeNova.getTrabalho());
			stmt.setString(54, entidadeNova.getLocal_trabalho());
			stmt.setString(55, entidadeNova.getSubdisciplina());
			// Positions 2 to 28 are not registered, so the old values are input-only. Positions 29
			// to 55 are registered with the same types as in executePrI, which makes the new
			// values in/out.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(33, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(34, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(35, java.sql.Types.CHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.CHAR);
			stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(40, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(41, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(42, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(43, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(44, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(45, java.sql.Types.CHAR);
			stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(47, java.sql.Types.CHAR);
			stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(49, java.sql.Types.CHAR);
			stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(51, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(52, java.sql.Types.CHAR);
			stmt.registerOutParameter(53, java.sql.Types.CHAR);
			stmt.registerOutParameter(54, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(55, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Same as the insert hook: a NULL GRADE_ID or ORDEM becomes 0, SUBPERIODO and NUM_FUNC
			// keep null. Only entidadeNova is refreshed from positions 29 to 55; entidadeVelha is
			// left as it was passed in.
			entidadeNova.setGrade_id(stmt.getLong(29));
			entidadeNova.setProva(stmt.getString(30));
			entidadeNova.setNome(stmt.getString(31));
			entidadeNova.setDt_divulgacao(stmt.getTimestamp(32));
			entidadeNova.setDt_prova(stmt.getTimestamp(33));
			entidadeNova.setDt_max_revisao(stmt.getTimestamp(34));
			entidadeNova.setOn_line(stmt.getString(35));
			entidadeNova.setClassificacao(stmt.getString(36));
			entidadeNova.setE_oficial(stmt.getString(37));
			entidadeNova.setFormula(stmt.getString(38));
			entidadeNova.setOrdem(stmt.getShort(39));
			entidadeNova.setSubperiodo(stmt.getObject(40) == null ? null : stmt.getByte(40));
			entidadeNova.setNum_func(stmt.getObject(41) == null ? null : stmt.getLong(41));
			entidadeNova.setDt_inicio(stmt.getTimestamp(42));
			entidadeNova.setDt_limite(stmt.getTimestamp(43));
			entidadeNova.setComplemento(stmt.getString(44));
			entidadeNova.setPode_alterar_formula(stmt.getString(45));
			entidadeNova.setNota_max(stmt.getString(46));
			entidadeNova.setE_recuperacao(stmt.getString(47));
			entidadeNova.setNota_base_rec(stmt.getString(48));
			entidadeNova.setE_prova_base_rec(stmt.getString(49));
			entidadeNova.setProva_base_recuperacao(stmt.getString(50));
			entidadeNova.setData_divulgacao_aol(stmt.getTimestamp(51));
			entidadeNova.setSimulado(stmt.getString(52));
			entidadeNova.setTrabalho(stmt.getString(53));
			entidadeNova.setLocal_trabalho(stmt.getString(54));
			entidadeNova.setSubdisciplina(stmt.getString(55));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Calls a_APoU_LY_GRADE_PROVA with the same 55 positions as executePrU, old values first and
	 * then new. Only position 1 is registered as an output, so neither entity changes and only the
	 * procedure's text is returned.
	 */
	@Override
	protected String executePoU(Ly_grade_prova entidadeNova, Ly_grade_prova entidadeVelha) {
		if (!existeEP("a_APoU_LY_GRADE_PROVA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRADE_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidadeVelha.getGrade_id() != null) ? new BigDecimal(entidadeVelha.getGrade_id().longValue()) : null));
			stmt.setString(3, entidadeVelha.getProva());
			stmt.setString(4, entidadeVelha.getNome());
			stmt.setTimestamp(5, ((entidadeVelha.getDt_divulgacao() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(6, ((entidadeVelha.getDt_prova() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_prova().getTime()) : null));
			stmt.setTimestamp(7, ((entidadeVelha.getDt_max_revisao() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_max_revisao().getTime()) : null));
			stmt.setString(8, entidadeVelha.getOn_line());
			stmt.setString(9, entidadeVelha.getClassificacao());
			stmt.setString(10, entidadeVelha.getE_oficial());
			stmt.setString(11, entidadeVelha.getFormula());
			stmt.setBigDecimal(12, ((entidadeVelha.getOrdem() != null) ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(13, ((entidadeVelha.getSubperiodo() != null) ? new BigDecimal(entidadeVelha.getSubperiodo().byteValue()) : null));
			stmt.setBigDecimal(14, ((entidadeVelha.getNum_func() != null) ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null));
			stmt.setTimestamp(15, ((entidadeVelha.getDt_inicio() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(16, ((entidadeVelha.getDt_limite() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_limite().getTime()) : null));
			stmt.setString(17, entidadeVelha.getComplemento());
			stmt.setString(18, entidadeVelha.getPode_alterar_formula());
			stmt.setString(19, entidadeVelha.getNota_max());
			stmt.setString(20, entidadeVelha.getE_recuperacao());
			stmt.setString(21, entidadeVelha.getNota_base_rec());
			stmt.setString(22, entidadeVelha.getE_prova_base_rec());
			stmt.setString(23, entidadeVelha.getProva_base_recuperacao());
			stmt.setTimestamp(24, ((entidadeVelha.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidadeVelha.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(25, entidadeVelha.getSimulado());
			stmt.setString(26, entidadeVelha.getTrabalho());
			stmt.setString(27, entidadeVelha.getLocal_trabalho());
			stmt.setString(28, entidadeVelha.getSubdisciplina());
			stmt.setBigDecimal(29, ((entidadeNova.getGrade_id() != null) ? new BigDecimal(entidadeNova.getGrade_id().longValue()) : null));
			stmt.setString(30, entidadeNova.getProva());
			stmt.setString(31, entidadeNova.getNome());
			stmt.setTimestamp(32, ((entidadeNova.getDt_divulgacao() != null) ? new java.sql.Timestamp(entidadeNova.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(33, ((entidadeNova.getDt_prova() != null) ? new java.sql.Timestamp(entidadeNova.getDt_prova().getTime()) : null));
			stmt.setTimestamp(34, ((entidadeNova.getDt_max_revisao() != null) ? new java.sql.Timestamp(entidadeNova.getDt_max_revisao().getTime()) : null));
			stmt.setString(35, entidadeNova.getOn_line());
			stmt.setString(36, entidadeNova.getClassificacao());
			stmt.setString(37, entidadeNova.getE_oficial());
			stmt.setString(38, entidadeNova.getFormula());
			stmt.setBigDecimal(39, ((entidadeNova.getOrdem() != null) ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(40, ((entidadeNova.getSubperiodo() != null) ? new BigDecimal(entidadeNova.getSubperiodo().byteValue()) : null));
			stmt.setBigDecimal(41, ((entidadeNova.getNum_func() != null) ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null));
			stmt.setTimestamp(42, ((entidadeNova.getDt_inicio() != null) ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(43, ((entidadeNova.getDt_limite() != null) ? new java.sql.Timestamp(entidadeNova.getDt_limite().getTime()) : null));
			stmt.setString(44, entidadeNova.getComplemento());
			stmt.setString(45, entidadeNova.getPode_alterar_formula());
			stmt.setString(46, entidadeNova.getNota_max());
			stmt.setString(47, entidadeNova.getE_recuperacao());
			stmt.setString(48, entidadeNova.getNota_base_rec());
			stmt.setString(49, entidadeNova.getE_prova_base_rec());
			stmt.setString(50, entidadeNova.getProva_base_recuperacao());
			stmt.setTimestamp(51, ((entidadeNova.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidadeNova.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(52, entidadeNova.getSimulado());
			stmt.setString(53, entidadeNova.getTrabalho());
			stmt.setString(54, entidadeNova.getLocal_trabalho());
			stmt.setString(55, entidadeNova.getSubdisciplina());
			// With only this registration, positions 2 to 55 are plain inputs.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Calls a_APrD_LY_GRADE_PROVA the same way executePrI calls its procedure. It uses 28
	 * positions, makes all of 2 to 28 in/out, and overwrites every entity field from the outputs
	 * afterwards.
	 */
	@Override
	protected String executePrD(Ly_grade_prova entidade) {
		if (!existeEP("a_APrD_LY_GRADE_PROVA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRADE_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getGrade_id() != null) ? new BigDecimal(entidade.getGrade_id().longValue()) : null));
			stmt.setString(3, entidade.getProva());
			stmt.setString(4, entidade.getNome());
			stmt.setTimestamp(5, ((entidade.getDt_divulgacao() != null) ? new java.sql.Timestamp(entidade.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(6, ((entidade.getDt_prova() != null) ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null));
			stmt.setTimestamp(7, ((entidade.getDt_max_revisao() != null) ? new java.sql.Timestamp(entidade.getDt_max_revisao().getTime()) : null));
			stmt.setString(8, entidade.getOn_line());
			stmt.setString(9, entidade.getClassificacao());
			stmt.setString(10, entidade.getE_oficial());
			stmt.setString(11, entidade.getFormula());
			stmt.setBigDecimal(12, ((entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(13, ((entidade.getSubperiodo() != null) ? new BigDecimal(entidade.getSubperiodo().byteValue()) : null));
			stmt.setBigDecimal(14, ((entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func().longValue()) : null));
			stmt.setTimestamp(15, ((entidade.getDt_inicio() != null) ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(16, ((entidade.getDt_limite() != null) ? new java.sql.Timestamp(entidade.getDt_limite().getTime()) : null));
			stmt.setString(17, entidade.getComplemento());
			stmt.setString(18, entidade.getPode_alterar_formula());
			stmt.setString(19, entidade.getNota_max());
			stmt.setString(20, entidade.getE_recuperacao());
			stmt.setString(21, entidade.getNota_base_rec());
			stmt.setString(22, entidade.getE_prova_base_rec());
			stmt.setString(23, entidade.getProva_base_recuperacao());
			stmt.setTimestamp(24, ((entidade.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(25, entidade.getSimulado());
			stmt.setString(26, entidade.getTrabalho());
			stmt.setString(27, entidade.getLocal_trabalho());
			stmt.setString(28, entidade.getSubdisciplina());
			// Registering all 28 positions is what lets the procedure change the values held by
			// entidade.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.CHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.CHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.CHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.CHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(25, java.sql.Types.CHAR);
			stmt.registerOutParameter(26, java.sql.Types.CHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The read-back conversions match executePrI: GRADE_ID and ORDEM go through getLong
			// and getShort, and SUBPERIODO and NUM_FUNC stay null when their output is NULL.
			entidade.setGrade_id(stmt.getLong(2));
			entidade.setProva(stmt.getString(3));
			entidade.setNome(stmt.getString(4));
			entidade.setDt_divulgacao(stmt.getTimestamp(5));
			entidade.setDt_prova(stmt.getTimestamp(6));
			entidade.setDt_max_revisao(stmt.getTimestamp(7));
			entidade.setOn_line(stmt.getString(8));
			entidade.setClassificacao(stmt.getString(9));
			entidade.setE_oficial(stmt.getString(10));
			entidade.setFormula(stmt.getString(11));
			entidade.setOrdem(stmt.getShort(12));
			entidade.setSubperiodo(stmt.getObject(13) == null ? null : stmt.getByte(13));
			entidade.setNum_func(stmt.getObject(14) == null ? null : stmt.getLong(14));
			entidade.setDt_inicio(stmt.getTimestamp(15));
			entidade.setDt_limite(stmt.getTimestamp(16));
			entidade.setComplemento(stmt.getString(17));
			entidade.setPode_alterar_formula(stmt.getString(18));
			entidade.setNota_max(stmt.getString(19));
			entidade.setE_recuperacao(stmt.getString(20));
			entidade.setNota_base_rec(stmt.getString(21));
			entidade.setE_prova_base_rec(stmt.getString(22));
			entidade.setProva_base_recuperacao(stmt.getString(23));
			entidade.setData_divulgacao_aol(stmt.getTimestamp(24));
			entidade.setSimulado(stmt.getString(25));
			entidade.setTrabalho(stmt.getString(26));
			entidade.setLocal_trabalho(stmt.getString(27));
			entidade.setSubdisciplina(stmt.getString(28));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Calls a_APoD_LY_GRADE_PROVA with the entity's 27 values and returns only the text from
	 * position 1; the entity is not modified.
	 */
	@Override
	protected String executePoD(Ly_grade_prova entidade) {
		if (!existeEP("a_APoD_LY_GRADE_PROVA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// This is the same 28-marker call shape used by executePrI and executePrD.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRADE_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getGrade_id() != null) ? new BigDecimal(entidade.getGrade_id().longValue()) : null));
			stmt.setString(3, entidade.getProva());
			stmt.setString(4, entidade.getNome());
			stmt.setTimestamp(5, ((entidade.getDt_divulgacao() != null) ? new java.sql.Timestamp(entidade.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(6, ((entidade.getDt_prova() != null) ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null));
			stmt.setTimestamp(7, ((entidade.getDt_max_revisao() != null) ? new java.sql.Timestamp(entidade.getDt_max_revisao().getTime()) : null));
			stmt.setString(8, entidade.getOn_line());
			stmt.setString(9, entidade.getClassificacao());
			stmt.setString(10, entidade.getE_oficial());
			stmt.setString(11, entidade.getFormula());
			stmt.setBigDecimal(12, ((entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(13, ((entidade.getSubperiodo() != null) ? new BigDecimal(entidade.getSubperiodo().byteValue()) : null));
			stmt.setBigDecimal(14, ((entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func().longValue()) : null));
			stmt.setTimestamp(15, ((entidade.getDt_inicio() != null) ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(16, ((entidade.getDt_limite() != null) ? new java.sql.Timestamp(entidade.getDt_limite().getTime()) : null));
			stmt.setString(17, entidade.getComplemento());
			stmt.setString(18, entidade.getPode_alterar_formula());
			stmt.setString(19, entidade.getNota_max());
			stmt.setString(20, entidade.getE_recuperacao());
			stmt.setString(21, entidade.getNota_base_rec());
			stmt.setString(22, entidade.getE_prova_base_rec());
			stmt.setString(23, entidade.getProva_base_recuperacao());
			stmt.setTimestamp(24, ((entidade.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(25, entidade.getSimulado());
			stmt.setString(26, entidade.getTrabalho());
			stmt.setString(27, entidade.getLocal_trabalho());
			stmt.setString(28, entidade.getSubdisciplina());
			// Positions 2 to 28 stay input-only because only position 1 is registered.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// SQLException is translated as in the other hooks: the message is kept, but the
			// exception type changes to TechneApplicationException.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

}
