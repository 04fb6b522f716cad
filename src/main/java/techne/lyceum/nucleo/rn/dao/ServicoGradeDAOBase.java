/*
 * Provides column metadata, field validation and database-procedure hooks for LY_GRADE rows, which
 * are held as Ly_grade entities, as an abstract layer over ServicoDAO. getDefinicaoColunas lists
 * 34 columns with their type names and sizes, and validarTamanhoCampos enforces the same sizes in
 * Java before anything reaches the database. The overridden validation hooks check required
 * fields, field sizes, whether the primary key exists, and six references into LY_ATIVIDADES,
 * LY_DISCIPLINA, LY_CURRICULO and LY_SERIE. Every failed check throws LyceumException with text
 * resolved by getErrorMessage. The six execute hooks call optional procedures named after the
 * table; executePrI, executePrU and executePrD copy the procedure's output values back into the
 * entity they were given, while the Po hooks return only the error slot.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_grade;

/**
 * Abstract, so a concrete DAO has to extend it. It declares no fields of its own and reaches the
 * database only through getRepositorio(), so every existence query and procedure call uses
 * whatever repository and connection the ServicoDAO side supplies.
 */
public abstract class ServicoGradeDAOBase extends ServicoDAO<Ly_grade> { 
	/**
	 * Table name for this DAO. The same name appears in every procedure name and, in lower case,
	 * in every message key below, so renaming the table means changing all of them together.
	 */
	public String getTabela() {
		return "LY_GRADE";
	}
	
	/**
	 * Builds a new list on each call, one DataMap per column carrying nomeColuna, tipoColuna and
	 * tamanhoColuna. The order of this list, curso first and fl_field_10 last, is the order the
	 * procedure hooks use for slots 2 to 35. The sizes are the limits that validarTamanhoCampos
	 * checks, so changing a size here without changing the matching check there lets the two
	 * disagree.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// T_CODIGO columns have size 20. validarTamanhoCampos applies the same 20-character cap to
		// all six code columns: curso, turno, curriculo, disciplina, disciplina_extensiva and
		// atividade.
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
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		// T_NUMERO_PEQUENO columns have size 3. The entity holds these values as Short, and the
		// size check counts the characters of the number's decimal text, with any minus sign
		// included, rather than its magnitude.
		DataMap serie_prereq = new DataMap();
		serie_prereq.put("nomeColuna", "SERIE_PREREQ");
		serie_prereq.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie_prereq.put("tamanhoColuna", 3);
		listaColunas.add(serie_prereq);
		DataMap serie_ideal = new DataMap();
		serie_ideal.put("nomeColuna", "SERIE_IDEAL");
		serie_ideal.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie_ideal.put("tamanhoColuna", 3);
		listaColunas.add(serie_ideal);
		// T_SIMNAO columns hold one character. This is matched by the length-1 checks on
		// obrigatoria, retem_serie, tese_dissertacao, permite_glp and especial.
		DataMap obrigatoria = new DataMap();
		obrigatoria.put("nomeColuna", "OBRIGATORIA");
		obrigatoria.put("tipoColuna", "T_SIMNAO");
		obrigatoria.put("tamanhoColuna", 1);
		listaColunas.add(obrigatoria);
		// T_ALFAEXTRALARGE allows 2000 characters. formula_prereq, formula_equiv and the ten
		// fl_field columns all share this limit.
		DataMap formula_prereq = new DataMap();
		formula_prereq.put("nomeColuna", "FORMULA_PREREQ");
		formula_prereq.put("tipoColuna", "T_ALFAEXTRALARGE");
		formula_prereq.put("tamanhoColuna", 2000);
		listaColunas.add(formula_prereq);
		DataMap formula_equiv = new DataMap();
		formula_equiv.put("nomeColuna", "FORMULA_EQUIV");
		formula_equiv.put("tipoColuna", "T_ALFAEXTRALARGE");
		formula_equiv.put("tamanhoColuna", 2000);
		listaColunas.add(formula_equiv);
		DataMap retem_serie = new DataMap();
		retem_serie.put("nomeColuna", "RETEM_SERIE");
		retem_serie.put("tipoColuna", "T_SIMNAO");
		retem_serie.put("tamanhoColuna", 1);
		listaColunas.add(retem_serie);
		DataMap max_matr_aprov = new DataMap();
		max_matr_aprov.put("nomeColuna", "MAX_MATR_APROV");
		max_matr_aprov.put("tipoColuna", "T_NUMERO_PEQUENO");
		max_matr_aprov.put("tamanhoColuna", 3);
		listaColunas.add(max_matr_aprov);
		DataMap max_reprov = new DataMap();
		max_reprov.put("nomeColuna", "MAX_REPROV");
		max_reprov.put("tipoColuna", "T_NUMERO_PEQUENO");
		max_reprov.put("tamanhoColuna", 3);
		listaColunas.add(max_reprov);
		DataMap disciplina_extensiva = new DataMap();
		disciplina_extensiva.put("nomeColuna", "DISCIPLINA_EXTENSIVA");
		disciplina_extensiva.put("tipoColuna", "T_CODIGO");
		disciplina_extensiva.put("tamanhoColuna", 20);
		listaColunas.add(disciplina_extensiva);
		// nome_exibicao has a limit of 100 and complemento a limit of 50; these are the only two
		// text columns with sizes of their own.
		DataMap nome_exibicao = new DataMap();
		nome_exibicao.put("nomeColuna", "NOME_EXIBICAO");
		nome_exibicao.put("tipoColuna", "T_ALFALARGE");
		nome_exibicao.put("tamanhoColuna", 100);
		listaColunas.add(nome_exibicao);
		DataMap complemento = new DataMap();
		complemento.put("nomeColuna", "COMPLEMENTO");
		complemento.put("tipoColuna", "T_ALFAMEDIUM");
		complemento.put("tamanhoColuna", 50);
		listaColunas.add(complemento);
		// For T_DECIMAL_PRECISO, size 7 is treated as a count of significant digits.
		// validarTamanhoCampos first rounds the value to four decimal places and then rejects it
		// if its precision is greater than 7.
		DataMap aulas_semanais = new DataMap();
		aulas_semanais.put("nomeColuna", "AULAS_SEMANAIS");
		aulas_semanais.put("tipoColuna", "T_DECIMAL_PRECISO");
		aulas_semanais.put("tamanhoColuna", 7);
		listaColunas.add(aulas_semanais);
		DataMap aulas_sem_aula = new DataMap();
		aulas_sem_aula.put("nomeColuna", "AULAS_SEM_AULA");
		aulas_sem_aula.put("tipoColuna", "T_DECIMAL_PRECISO");
		aulas_sem_aula.put("tamanhoColuna", 7);
		listaColunas.add(aulas_sem_aula);
		DataMap aulas_sem_lab = new DataMap();
		aulas_sem_lab.put("nomeColuna", "AULAS_SEM_LAB");
		aulas_sem_lab.put("tipoColuna", "T_DECIMAL_PRECISO");
		aulas_sem_lab.put("tamanhoColuna", 7);
		listaColunas.add(aulas_sem_lab);
		DataMap aulas_sem_ativ = new DataMap();
		aulas_sem_ativ.put("nomeColuna", "AULAS_SEM_ATIV");
		aulas_sem_ativ.put("tipoColuna", "T_DECIMAL_PRECISO");
		aulas_sem_ativ.put("tamanhoColuna", 7);
		listaColunas.add(aulas_sem_ativ);
		DataMap tese_dissertacao = new DataMap();
		tese_dissertacao.put("nomeColuna", "TESE_DISSERTACAO");
		tese_dissertacao.put("tipoColuna", "T_SIMNAO");
		tese_dissertacao.put("tamanhoColuna", 1);
		listaColunas.add(tese_dissertacao);
		DataMap permite_glp = new DataMap();
		permite_glp.put("nomeColuna", "PERMITE_GLP");
		permite_glp.put("tipoColuna", "T_SIMNAO");
		permite_glp.put("tamanhoColuna", 1);
		listaColunas.add(permite_glp);
		// The timestamp column is typed datetime with size 23. It has no size check and no message
		// key, and the procedure hooks bind it and read it back as TIMESTAMP in slot 23, or slot
		// 57 for the new row in the update hooks.
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", 23);
		listaColunas.add(stamp_atualizacao);
		DataMap especial = new DataMap();
		especial.put("nomeColuna", "ESPECIAL");
		especial.put("tipoColuna", "T_SIMNAO");
		especial.put("tamanhoColuna", 1);
		listaColunas.add(especial);
		DataMap atividade = new DataMap();
		atividade.put("nomeColuna", "ATIVIDADE");
		atividade.put("tipoColuna", "T_CODIGO");
		atividade.put("tamanhoColuna", 20);
		listaColunas.add(atividade);
		// The ten fl_field columns close the list. They take procedure slots 26 to 35, and slots
		// 60 to 69 for the new row in the update hooks.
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
	 * Turns a message key into display text. For each key it knows, it asks MensagemLyceum.get
	 * first. If the lookup returns something other than the key itself, that text is used; if it
	 * returns the key unchanged, the built-in Portuguese fallback is returned instead. A key that
	 * matches no branch is returned as is, so the caller sees the raw key. A null key throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		// Branches are tested from top to bottom with exact, case-sensitive equality. A key gets
		// its fallback only when it matches one of these literals character for character,
		// including the lyceum.ly_grade.cadastro prefix.
		if(chave.equals("lyceum.ly_grade.cadastro.campo.curso.nao.informado"))
		{
			// When the key matches, the lookup runs twice: once for the comparison and once for
			// the returned value. For example, if get returns the key text itself, this branch
			// returns 'Campo curso não informado.'.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo curso não informado.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.curso.nao.permitido"))
		{
			// Raised by validarTamanhoCampos when curso is longer than 20 characters; a
			// 21-character code is the shortest value that triggers it.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo curso não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.campo.turno.nao.informado"))
		{
			// Thrown by validarNull when turno is missing, which it checks right after curso.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo turno não informado.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.turno.nao.permitido"))
		{
			// Raised when turno is longer than 20 characters.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo turno não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.campo.curriculo.nao.informado"))
		{
			// Thrown by validarNull when curriculo is missing; curriculo is also part of both
			// composite checks against LY_CURRICULO and LY_SERIE.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo curriculo não informado.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.curriculo.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo curriculo não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.campo.disciplina.nao.informado"))
		{
			// Thrown by validarNull when disciplina is missing. This is the last string field it
			// checks before the two Short fields and the flag.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo disciplina não informado.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.disciplina.nao.permitido"))
		{
			// Raised when disciplina is longer than 20 characters; this is separate from the
			// reference check against LY_DISCIPLINA.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo disciplina não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.serie_prereq.nao.permitido"))
		{
			// serie_prereq has only a size key. validarNull does not require it, and both
			// validarTamanhoCampos and the LY_SERIE check skip it when it is null.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo serie_prereq não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.campo.serie_ideal.nao.informado"))
		{
			// serie_ideal is one of the seven fields that have a 'não informado' key; validarNull
			// throws this one when the value is missing.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo serie_ideal não informado.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.serie_ideal.nao.permitido"))
		{
			// Raised when serie_ideal's decimal text is longer than 3 characters, for example a
			// value of 1000.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo serie_ideal não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.campo.obrigatoria.nao.informado"))
		{
			// Thrown by validarNull when the obrigatoria flag is missing.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo obrigatoria não informado.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.obrigatoria.nao.permitido"))
		{
			// Raised when obrigatoria holds more than one character.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo obrigatoria não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.formula_prereq.nao.permitido"))
		{
			// Raised when formula_prereq is longer than 2000 characters.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo formula_prereq não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.formula_equiv.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo formula_equiv não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.retem_serie.nao.permitido"))
		{
			// Raised when the retem_serie flag holds more than one character. retem_serie is
			// optional, so a null value never reaches this check.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo retem_serie não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.campo.max_matr_aprov.nao.informado"))
		{
			// Thrown by validarNull when max_matr_aprov is missing; it is the last of the seven
			// required fields to be checked.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo max_matr_aprov não informado.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.max_matr_aprov.nao.permitido"))
		{
			// Raised when max_matr_aprov's text is longer than 3 characters; for example -100
			// fails because it is four characters long.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo max_matr_aprov não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.max_reprov.nao.permitido"))
		{
			// max_reprov has only a size key, because validarNull does not require it.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo max_reprov não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.disciplina_extensiva.nao.permitido"))
		{
			// Raised when disciplina_extensiva is longer than 20 characters, before any reference
			// lookup on it runs.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo disciplina_extensiva não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.nome_exibicao.nao.permitido"))
		{
			// Raised when nome_exibicao is longer than 100 characters.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo nome_exibicao não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.complemento.nao.permitido"))
		{
			// Raised when complemento is longer than 50 characters.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo complemento não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.aulas_semanais.nao.permitido"))
		{
			// For the four decimal fields, the tamanho key is the one validarTamanhoCampos throws
			// when the rounded value has more than 7 significant digits.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aulas_semanais não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.precisao.campo.aulas_semanais.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo aulas_semanais não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.aulas_sem_aula.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aulas_sem_aula não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.precisao.campo.aulas_sem_aula.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo aulas_sem_aula não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.aulas_sem_lab.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aulas_sem_lab não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.precisao.campo.aulas_sem_lab.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo aulas_sem_lab não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.aulas_sem_ativ.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aulas_sem_ativ não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.precisao.campo.aulas_sem_ativ.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo aulas_sem_ativ não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.tese_dissertacao.nao.permitido"))
		{
			// The one-character flags tese_dissertacao, permite_glp and especial each have a size
			// key and no 'não informado' key, since validarNull does not require them.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo tese_dissertacao não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.permite_glp.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo permite_glp não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.especial.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo especial não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.atividade.nao.permitido"))
		{
			// Raised when atividade is longer than 20 characters; the reference check against
			// LY_ATIVIDADES uses a different key.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo atividade não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_01.nao.permitido"))
		{
			// Each fl_field key is raised when that field is longer than 2000 characters;
			// fl_field_01 to fl_field_10 are checked in numeric order.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_01 não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_02.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_02 não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_03.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_03 não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_04.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_04 não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_05.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_05 não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_06.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_06 não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_07.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_07 não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_08.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_08 não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_09.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_09 não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_10.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_10 não permitido.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.grade.nao.cadastrado"))
		{
			// Raised by validarPrimaryKey when a delete or update names a key that the repository
			// reports as absent.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Grade não cadastrado.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.grade.ja.cadastrado"))
		{
			// Raised by validarPrimaryKey on insert when the repository already has the new
			// entity's key.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Grade já cadastrado.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.insercao.nao.permitida.nao.existe.atividades.associado.a.grade"))
		{
			// The reference-check keys are built at run time as 'lyceum.ly_grade.cadastro.' plus
			// the operation text in lower case plus a fixed suffix. They reach these branches only
			// when operacao.toString() lowers to insercao or alteracao; any other text falls
			// through to the final else, and the assembled key itself becomes the message.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Atividades associado a Grade.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.alteracao.nao.permitida.nao.existe.atividades.associado.a.grade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Atividades associado a Grade.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.grade"))
		{
			// Both LY_DISCIPLINA checks, the one on disciplina and the one on
			// disciplina_extensiva, raise these same keys, so the text does not say which of the
			// two columns failed.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Disciplina associado a Grade.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.grade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Disciplina associado a Grade.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.grade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Disciplina associado a Grade.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.grade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Disciplina associado a Grade.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.grade"))
		{
			// Raised by the check that curso, curriculo and turno together match a row in
			// LY_CURRICULO.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Curriculo associado a Grade.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.grade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Curriculo associado a Grade.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.grade"))
		{
			// Both LY_SERIE checks, one on serie_prereq and one on serie_ideal, raise these same
			// serie keys.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Serie associado a Grade.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.grade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Serie associado a Grade.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.grade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Serie associado a Grade.";
		}
		else if(chave.equals("lyceum.ly_grade.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.grade"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Serie associado a Grade.";
		}
		else
			return chave;
	}

	/**
	 * Requires seven fields in a fixed order: curso, turno, curriculo, disciplina, serie_ideal,
	 * obrigatoria, max_matr_aprov. It throws LyceumException for the first one that
	 * Validacoes.ehNullOuVazio flags, so each call reports at most one missing field. The
	 * remaining columns may be null or empty as far as this method is concerned.
	 */
	protected void validarNull(Ly_grade entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getCurso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.campo.curso.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTurno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.campo.turno.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getCurriculo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.campo.curriculo.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.campo.disciplina.nao.informado"));
		// The Short fields serie_ideal and max_matr_aprov go through the same null-or-empty test
		// as the strings. serie_prereq and max_reprov do not appear in this method and may stay
		// null.
		if (Validacoes.ehNullOuVazio(entidade.getSerie_ideal()))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.campo.serie_ideal.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getObrigatoria()))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.campo.obrigatoria.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getMax_matr_aprov()))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.campo.max_matr_aprov.nao.informado"));
	}
	
	/**
	 * Checks each field against the size given in getDefinicaoColunas and throws at the first
	 * value that is too large, working in column order. Null values are skipped throughout, so
	 * this method only bounds sizes; whether a field is present is checked in validarNull. String
	 * limits compare String.length(), which counts Java chars.
	 */
	protected void validarTamanhoCampos(Ly_grade entidade){
		if((entidade.getCurso() != null) && (entidade.getCurso().length() > 20))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.curso.nao.permitido"));
		if((entidade.getTurno() != null) && (entidade.getTurno().length() > 20))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.turno.nao.permitido"));
		if((entidade.getCurriculo() != null) && (entidade.getCurriculo().length() > 20))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.curriculo.nao.permitido"));
		if((entidade.getDisciplina() != null) && (entidade.getDisciplina().length() > 20))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.disciplina.nao.permitido"));
		// Short values are sized by their decimal text. For example, 999 becomes '999', three
		// characters, and is accepted; 1000 is four characters and is rejected; -99 passes, while
		// -100 becomes '-100', four characters, and fails.
		if((entidade.getSerie_prereq() != null) && (entidade.getSerie_prereq().toString().length() > 3))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.serie_prereq.nao.permitido"));
		if((entidade.getSerie_ideal() != null) && (entidade.getSerie_ideal().toString().length() > 3))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.serie_ideal.nao.permitido"));
		// One-character flags reject anything longer than 1, so 'S' passes and 'SN' fails. An
		// empty string passes this length check.
		if((entidade.getObrigatoria() != null) && (entidade.getObrigatoria().length() > 1))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.obrigatoria.nao.permitido"));
		// Text up to exactly 2000 characters is accepted; the check throws only when the length is
		// strictly greater than the limit.
		if((entidade.getFormula_prereq() != null) && (entidade.getFormula_prereq().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.formula_prereq.nao.permitido"));
		if((entidade.getFormula_equiv() != null) && (entidade.getFormula_equiv().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.formula_equiv.nao.permitido"));
		if((entidade.getRetem_serie() != null) && (entidade.getRetem_serie().length() > 1))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.retem_serie.nao.permitido"));
		if((entidade.getMax_matr_aprov() != null) && (entidade.getMax_matr_aprov().toString().length() > 3))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.max_matr_aprov.nao.permitido"));
		// max_reprov uses the same text-length rule as the other Short fields, but because it is
		// optional a null value skips the check.
		if((entidade.getMax_reprov() != null) && (entidade.getMax_reprov().toString().length() > 3))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.max_reprov.nao.permitido"));
		if((entidade.getDisciplina_extensiva() != null) && (entidade.getDisciplina_extensiva().length() > 20))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.disciplina_extensiva.nao.permitido"));
		if((entidade.getNome_exibicao() != null) && (entidade.getNome_exibicao().length() > 100))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.nome_exibicao.nao.permitido"));
		if((entidade.getComplemento() != null) && (entidade.getComplemento().length() > 50))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.complemento.nao.permitido"));
		// The four decimal columns share this one local variable and go through the same steps:
		// skip a missing value, round to four decimal places using HALF_UP, drop trailing zeros,
		// then compare the number of significant digits with 7.
		BigDecimal number;
		number = entidade.getAulas_semanais();
		if(!Validacoes.ehNullOuVazio(number)){
			// Examples: 123.45678 rounds to 123.4568, precision 7, and is accepted. 12345.6789
			// keeps 9 digits and is rejected. 2.50 becomes 2.5, precision 2. BigDecimal is
			// immutable, so the rounding changes only this local copy and the entity keeps its
			// original value.
			number  = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
			if((number != null) && (number.precision() > 7))
				throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.aulas_semanais.nao.permitido"));
		}
		// aulas_sem_aula reuses the variable. The reassignment has to come before the check,
		// otherwise the previous column's rounded value would be tested again.
		number = entidade.getAulas_sem_aula();
		if(!Validacoes.ehNullOuVazio(number)){
			number  = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
			if((number != null) && (number.precision() > 7))
				throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.aulas_sem_aula.nao.permitido"));
		}
		number = entidade.getAulas_sem_lab();
		if(!Validacoes.ehNullOuVazio(number)){
			number  = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
			if((number != null) && (number.precision() > 7))
				throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.aulas_sem_lab.nao.permitido"));
		}
		number = entidade.getAulas_sem_ativ();
		if(!Validacoes.ehNullOuVazio(number)){
			number  = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
			if((number != null) && (number.precision() > 7))
				throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.aulas_sem_ativ.nao.permitido"));
		}
		// The remaining flag, code and fl_field checks use the same null-skip-then-length pattern,
		// with limits of 1, 20 and 2000.
		if((entidade.getTese_dissertacao() != null) && (entidade.getTese_dissertacao().length() > 1))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.tese_dissertacao.nao.permitido"));
		if((entidade.getPermite_glp() != null) && (entidade.getPermite_glp().length() > 1))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.permite_glp.nao.permitido"));
		if((entidade.getEspecial() != null) && (entidade.getEspecial().length() > 1))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.especial.nao.permitido"));
		if((entidade.getAtividade() != null) && (entidade.getAtividade().length() > 20))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.atividade.nao.permitido"));
		if((entidade.getFl_field_01() != null) && (entidade.getFl_field_01().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		if((entidade.getFl_field_02() != null) && (entidade.getFl_field_02().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		if((entidade.getFl_field_03() != null) && (entidade.getFl_field_03().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		if((entidade.getFl_field_04() != null) && (entidade.getFl_field_04().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		if((entidade.getFl_field_05() != null) && (entidade.getFl_field_05().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		if((entidade.getFl_field_06() != null) && (entidade.getFl_field_06().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		if((entidade.getFl_field_07() != null) && (entidade.getFl_field_07().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		if((entidade.getFl_field_08() != null) && (entidade.getFl_field_08().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		if((entidade.getFl_field_09() != null) && (entidade.getFl_field_09().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		if((entidade.getFl_field_10() != null) && (entidade.getFl_field_10().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
	}
	
	/**
	 * Chooses which row state to validate based on the operation. Insert checks only the new
	 * entity, delete only the old one, and update checks the new row and then the old row, running
	 * validarNull before validarTamanhoCampos each time. Any other operation value validates
	 * nothing.
	 */
	@Override
	protected void validarCampos(Ly_grade entidadeVelha, Ly_grade entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// The new row is checked for missing fields first, so a row that is both missing curso
			// and has an overlong turno reports the missing curso.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On delete, only the stored row being removed is validated; a stored row that breaks
			// the current rules cannot be deleted through this path.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// On update, the old row is validated after the new one, so the new row's errors are
			// reported first, but an old row that no longer passes also blocks the change.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks whether the key exists by calling getRepositorio().existePK with the entity's getPK()
	 * and the Ly_grade class.
	 */
	@Override
	protected void validarPrimaryKey(Ly_grade entidadeVelha, Ly_grade entidadeNova, OperacaoDAO operacao) {
		// On delete, the key must be non-null and must exist. A null key is rejected before the
		// repository is asked.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_grade.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.grade.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update, only a non-null key taken from the new entity is checked. It must already
			// exist, so an update aimed at a key that is not stored is refused, while a null key
			// passes.
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_grade.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.grade.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insert, a non-null key that already exists is rejected; a null key passes without
			// any lookup.
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_grade.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro.grade.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks that the new row's atividade exists in LY_ATIVIDADES on insert or update; on delete
	 * it does nothing. A null atividade skips the check entirely. On update, an atividade equal to
	 * the stored one skips the query, so an unchanged reference is not looked up again.
	 */
	protected void validarForeignKeyFkLyAtiviLyGrade(Ly_grade entidadeVelha, Ly_grade entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getAtividade() == null)
				return;
			// equals is called on the new value, which the previous check guarantees is non-null.
			// If the old value is null, equals returns false, so a change from null to a code runs
			// the query.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getAtividade().equals(entidadeVelha.getAtividade())))
				return;

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ATIVIDADES WHERE ");
			query.append(" LY_ATIVIDADES.ATIVIDADE = :atividade ");
			// The key in the params map has to match the :atividade placeholder name exactly for
			// existeRegistroSql to bind the value.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("atividade", entidadeNova.getAtividade());
			// If no row is found, the message key is built from the lower-cased operation. For
			// example, INSERCAO gives
			// lyceum.ly_grade.cadastro.insercao.nao.permitida.nao.existe.atividades.associado.a.grade,
			// which getErrorMessage resolves to the Inserção fallback.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.atividades.associado.a.grade"));
		}
	}
	/**
	 * Follows the same pattern for disciplina_extensiva, which must match
	 * LY_DISCIPLINA.DISCIPLINA. It has the same null skip and the same skip for an unchanged value
	 * on update.
	 */
	protected void validarForeignKeyFkLyGradeDisciplinLyDisci(Ly_grade entidadeVelha, Ly_grade entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getDisciplina_extensiva() == null)
				return;
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getDisciplina_extensiva().equals(entidadeVelha.getDisciplina_extensiva())))
				return;

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE ");
			query.append(" LY_DISCIPLINA.DISCIPLINA = :disciplina_extensiva ");
			Map<String, Object> params = new HashMap<String, Object>();
			// The map key disciplina_extensiva matches the placeholder even though the column
			// compared is LY_DISCIPLINA.DISCIPLINA.
			params.put("disciplina_extensiva", entidadeNova.getDisciplina_extensiva());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.disciplina.associado.a.grade"));
		}
	}
	/**
	 * Checks the row's own disciplina against LY_DISCIPLINA using the same skip rules, and raises
	 * the same message keys as the disciplina_extensiva check.
	 */
	protected void validarForeignKeyFkLyGradeDiscipGrLyDisci(Ly_grade entidadeVelha, Ly_grade entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getDisciplina() == null)
				return;
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())))
				return;

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE ");
			query.append(" LY_DISCIPLINA.DISCIPLINA = :disciplina ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeNova.getDisciplina());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.disciplina.associado.a.grade"));
		}
	}
	/**
	 * Composite reference: curso, curriculo and turno must together match one LY_CURRICULO row. If
	 * any of the three is null, the check is skipped.
	 */
	protected void validarForeignKeyFkLyGradeGradeCurLyCurri(Ly_grade entidadeVelha, Ly_grade entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getCurso() == null || entidadeNova.getCurriculo() == null || entidadeNova.getTurno() == null)
				return;
			// On update, the query is skipped only when all three parts equal the old row.
			// Changing any single part, for example only turno, runs the lookup again with all
			// three values.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) && (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())) && (entidadeNova.getTurno().equals(entidadeVelha.getTurno())))
				return;

			// All three conditions are joined with AND, so having each value somewhere in
			// LY_CURRICULO is not enough; the three must appear together in the same row.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CURRICULO WHERE ");
			query.append(" LY_CURRICULO.CURSO = :curso ");
			query.append(" AND  LY_CURRICULO.CURRICULO = :curriculo ");
			query.append(" AND  LY_CURRICULO.TURNO = :turno ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("turno", entidadeNova.getTurno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curriculo.associado.a.grade"));
		}
	}
	/**
	 * Checks that serie_prereq, together with the row's curso, turno and curriculo, identifies an
	 * existing LY_SERIE row. Because serie_prereq is optional, a null value skips the whole check.
	 */
	protected void validarForeignKeyFkLyGradeReqSerieLySerie(Ly_grade entidadeVelha, Ly_grade entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getCurso() == null || entidadeNova.getTurno() == null || entidadeNova.getSerie_prereq() == null || entidadeNova.getCurriculo() == null)
				return;
			// On update, the query is skipped only when all four parts are unchanged. Equality on
			// serie_prereq compares the boxed Short values.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) && (entidadeNova.getTurno().equals(entidadeVelha.getTurno())) && (entidadeNova.getSerie_prereq().equals(entidadeVelha.getSerie_prereq())) && (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())))
				return;

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_SERIE WHERE ");
			query.append(" LY_SERIE.CURSO = :curso ");
			query.append(" AND  LY_SERIE.TURNO = :turno ");
			query.append(" AND  LY_SERIE.SERIE = :serie_prereq ");
			query.append(" AND  LY_SERIE.CURRICULO = :curriculo ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			params.put("turno", entidadeNova.getTurno());
			// serie_prereq is passed as the entity's Short under the name serie_prereq, while the
			// column it is compared with is LY_SERIE.SERIE.
			params.put("serie_prereq", entidadeNova.getSerie_prereq());
			params.put("curriculo", entidadeNova.getCurriculo());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.serie.associado.a.grade"));
		}
	}
	/**
	 * Runs the same LY_SERIE lookup for serie_ideal, with the other three key parts in a different
	 * order. It raises the same serie message as the serie_prereq check, so the text does not say
	 * which series failed.
	 */
	protected void validarForeignKeyFkLyGradeSerieGraLySerie(Ly_grade entidadeVelha, Ly_grade entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getSerie_ideal() == null || entidadeNova.getTurno() == null || entidadeNova.getCurso() == null || entidadeNova.getCurriculo() == null)
				return;
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getSerie_ideal().equals(entidadeVelha.getSerie_ideal())) && (entidadeNova.getTurno().equals(entidadeVelha.getTurno())) && (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) && (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())))
				return;

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_SERIE WHERE ");
			query.append(" LY_SERIE.SERIE = :serie_ideal ");
			query.append(" AND  LY_SERIE.TURNO = :turno ");
			query.append(" AND  LY_SERIE.CURSO = :curso ");
			query.append(" AND  LY_SERIE.CURRICULO = :curriculo ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("serie_ideal", entidadeNova.getSerie_ideal());
			params.put("turno", entidadeNova.getTurno());
			params.put("curso", entidadeNova.getCurso());
			params.put("curriculo", entidadeNova.getCurriculo());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grade.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.serie.associado.a.grade"));
		}
	}
	
	/**
	 * Runs the six reference checks in a fixed order and stops at the first LyceumException. A row
	 * that fails several references therefore reports atividade first, then disciplina_extensiva,
	 * disciplina, curriculo, and finally the two series checks. On delete, each check returns
	 * without querying.
	 */
	@Override
	protected void validarForeignKey(Ly_grade entidadeVelha, Ly_grade entidadeNova, OperacaoDAO operacao){
		validarForeignKeyFkLyAtiviLyGrade(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyGradeDisciplinLyDisci(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyGradeDiscipGrLyDisci(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyGradeGradeCurLyCurri(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyGradeReqSerieLySerie(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyGradeSerieGraLySerie(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Calls a_APrI_LY_GRADE with the entity's 34 column values and returns the procedure's error
	 * text from slot 1. Every slot is also registered as an output, and after execution each value
	 * is copied back into the entity, so the procedure can rewrite any column and the caller ends
	 * up holding the procedure's values.
	 */
	@Override
	protected String executePrI(Ly_grade entidade) {
		// existeEP is checked before a connection is fetched. When the procedure is missing, the
		// method returns null, which a caller can tell apart from the empty string the error
		// variable starts with.
		if(!existeEP("a_APrI_LY_GRADE")) return null;
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 is the error text and slots 2 to 35 follow the column order of
			// getDefinicaoColunas. Adding or reordering a column means changing the placeholder
			// count, the setters, the output registrations and the read-back together, in every
			// hook.
			// The error slot is sent as SQL NULL and is only meaningful after execution.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getDisciplina());
			// Short columns are converted to BigDecimal through shortValue for binding, and a null
			// value is sent as SQL NULL. For example, serie_prereq 3 is sent as BigDecimal 3,
			// matching the NUMERIC output type registered for slot 6.
			stmt.setBigDecimal(6, (entidade.getSerie_prereq() != null) ? new BigDecimal(entidade.getSerie_prereq().shortValue()) : null);
			stmt.setBigDecimal(7, (entidade.getSerie_ideal() != null) ? new BigDecimal(entidade.getSerie_ideal().shortValue()) : null);
			stmt.setString(8, entidade.getObrigatoria());
			stmt.setString(9, entidade.getFormula_prereq());
			stmt.setString(10, entidade.getFormula_equiv());
			stmt.setString(11, entidade.getRetem_serie());
			stmt.setBigDecimal(12, (entidade.getMax_matr_aprov() != null) ? new BigDecimal(entidade.getMax_matr_aprov().shortValue()) : null);
			stmt.setBigDecimal(13, (entidade.getMax_reprov() != null) ? new BigDecimal(entidade.getMax_reprov().shortValue()) : null);
			stmt.setString(14, entidade.getDisciplina_extensiva());
			stmt.setString(15, entidade.getNome_exibicao());
			stmt.setString(16, entidade.getComplemento());
			// Decimal columns are bound directly as the entity's BigDecimal, at whatever scale it
			// holds; the four-decimal rounding in validarTamanhoCampos did not change the entity's
			// value.
			stmt.setBigDecimal(17, entidade.getAulas_semanais());
			stmt.setBigDecimal(18, entidade.getAulas_sem_aula());
			stmt.setBigDecimal(19, entidade.getAulas_sem_lab());
			stmt.setBigDecimal(20, entidade.getAulas_sem_ativ());
			stmt.setString(21, entidade.getTese_dissertacao());
			stmt.setString(22, entidade.getPermite_glp());
			// The entity's date is rebuilt as java.sql.Timestamp from its millisecond value for
			// binding. A null date is sent as SQL NULL.
			stmt.setTimestamp(23, (entidade.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(24, entidade.getEspecial());
			stmt.setString(25, entidade.getAtividade());
			stmt.setString(26, entidade.getFl_field_01());
			stmt.setString(27, entidade.getFl_field_02());
			stmt.setString(28, entidade.getFl_field_03());
			stmt.setString(29, entidade.getFl_field_04());
			stmt.setString(30, entidade.getFl_field_05());
			stmt.setString(31, entidade.getFl_field_06());
			stmt.setString(32, entidade.getFl_field_07());
			stmt.setString(33, entidade.getFl_field_08());
			stmt.setString(34, entidade.getFl_field_09());
			stmt.setString(35, entidade.getFl_field_10());
			// Output types follow the input kinds: VARCHAR for codes and text, NUMERIC for the
			// Short columns, CHAR for the one-character flags, DECIMAL for the four decimal
			// columns and TIMESTAMP for the timestamp. Only registered slots can be read after
			// execute.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.CHAR);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.DECIMAL);
			stmt.registerOutParameter(18, Types.DECIMAL);
			stmt.registerOutParameter(19, Types.DECIMAL);
			stmt.registerOutParameter(20, Types.DECIMAL);
			stmt.registerOutParameter(21, Types.CHAR);
			stmt.registerOutParameter(22, Types.CHAR);
			stmt.registerOutParameter(23, Types.TIMESTAMP);
			stmt.registerOutParameter(24, Types.CHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.VARCHAR);
			// If the procedure fails, execute throws SQLException and the read-back below is
			// skipped entirely, so the entity keeps the values it was called with.
			stmt.execute();
			// getString returns null when slot 1 comes back as SQL NULL. The error text does not
			// stop the read-back: the entity's fields are overwritten below whether or not erro
			// holds a message.
			erro = stmt.getString(1);
			entidade.setCurso(stmt.getString(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setCurriculo(stmt.getString(4));
			entidade.setDisciplina(stmt.getString(5));
			// For serie_prereq and max_reprov, getObject is checked first so that SQL NULL stays
			// null; getShort on its own would return 0.
			entidade.setSerie_prereq(stmt.getObject(6) == null ? null : stmt.getShort(6));
			// serie_ideal and max_matr_aprov are read with getShort only, which JDBC defines to
			// return 0 for SQL NULL, so a NULL output in slots 7 or 12 is stored as 0.
			entidade.setSerie_ideal(stmt.getShort(7));
			entidade.setObrigatoria(stmt.getString(8));
			entidade.setFormula_prereq(stmt.getString(9));
			entidade.setFormula_equiv(stmt.getString(10));
			entidade.setRetem_serie(stmt.getString(11));
			entidade.setMax_matr_aprov(stmt.getShort(12));
			entidade.setMax_reprov(stmt.getObject(13) == null ? null : stmt.getShort(13));
			entidade.setDisciplina_extensiva(stmt.getString(14));
			entidade.setNome_exibicao(stmt.getString(15));
			entidade.setComplemento(stmt.getString(16));
			entidade.setAulas_semanais(stmt.getBigDecimal(17));
			entidade.setAulas_sem_aula(stmt.getBigDecimal(18));
			entidade.setAulas_sem_lab(stmt.getBigDecimal(19));
			entidade.setAulas_sem_ativ(stmt.getBigDecimal(20));
			entidade.setTese_dissertacao(stmt.getString(21));
			entidade.setPermite_glp(stmt.getString(22));
			// The timestamp read-back stores what getTimestamp returns, and SQL NULL clears the
			// field.
			entidade.setStamp_atualizacao(stmt.getTimestamp(23));
			entidade.setEspecial(stmt.getString(24));
			entidade.setAtividade(stmt.getString(25));
			entidade.setFl_field_01(stmt.getString(26));
			entidade.setFl_field_02(stmt.getString(27));
			entidade.setFl_field_03(stmt.getString(28));
			entidade.setFl_field_04(stmt.getString(29));
			entidade.setFl_field_05(stmt.getString(30));
			entidade.setFl_field_06(stmt.getString(31));
			entidade.setFl_field_07(stmt.getString(32));
			entidade.setFl_field_08(stmt.getString(33));
			entidade.setFl_field_09(stmt.getString(34));
			entidade.setFl_field_10(stmt.getString(35));
		} catch (SQLException e) {
			// Both branches of the error-code test rethrow in the same way: a
			// TechneApplicationException built from e.getMessage() alone, so callers get the text
			// but not the SQLException or its code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Reached only after a successful execute, so the returned value is exactly what slot 1
		// held, which may be null.
		return erro;
	}
	
	/**
	 * Calls a_APoI_LY_GRADE with the same 35-slot layout as executePrI, or returns null when
	 * existeEP reports that it is missing. Only slot 1 is registered as an output, so no column
	 * values are read back, the entity stays as it was passed in, and the return value is the
	 * error text alone.
	 */
	@Override
	protected String executePoI(Ly_grade entidade) {
		if(!existeEP("a_APoI_LY_GRADE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getDisciplina());
			stmt.setBigDecimal(6, (entidade.getSerie_prereq() != null) ? new BigDecimal(entidade.getSerie_prereq().shortValue()) : null);
			stmt.setBigDecimal(7, (entidade.getSerie_ideal() != null) ? new BigDecimal(entidade.getSerie_ideal().shortValue()) : null);
			stmt.setString(8, entidade.getObrigatoria());
			stmt.setString(9, entidade.getFormula_prereq());
			stmt.setString(10, entidade.getFormula_equiv());
			stmt.setString(11, entidade.getRetem_serie());
			stmt.setBigDecimal(12, (entidade.getMax_matr_aprov() != null) ? new BigDecimal(entidade.getMax_matr_aprov().shortValue()) : null);
			stmt.setBigDecimal(13, (entidade.getMax_reprov() != null) ? new BigDecimal(entidade.getMax_reprov().shortValue()) : null);
			stmt.setString(14, entidade.getDisciplina_extensiva());
			stmt.setString(15, entidade.getNome_exibicao());
			stmt.setString(16, entidade.getComplemento());
			stmt.setBigDecimal(17, entidade.getAulas_semanais());
			stmt.setBigDecimal(18, entidade.getAulas_sem_aula());
			stmt.setBigDecimal(19, entidade.getAulas_sem_lab());
			stmt.setBigDecimal(20, entidade.getAulas_sem_ativ());
			stmt.setString(21, entidade.getTese_dissertacao());
			stmt.setString(22, entidade.getPermite_glp());
			stmt.setTimestamp(23, (entidade.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(24, entidade.getEspecial());
			stmt.setString(25, entidade.getAtividade());
			stmt.setString(26, entidade.getFl_field_01());
			stmt.setString(27, entidade.getFl_field_02());
			stmt.setString(28, entidade.getFl_field_03());
			stmt.setString(29, entidade.getFl_field_04());
			stmt.setString(30, entidade.getFl_field_05());
			stmt.setString(31, entidade.getFl_field_06());
			stmt.setString(32, entidade.getFl_field_07());
			stmt.setString(33, entidade.getFl_field_08());
			stmt.setString(34, entidade.getFl_field_09());
			stmt.setString(35, entidade.getFl_field_10());
			// Registering only slot 1 means the procedure's changes to column slots never come
			// back. Registering more slots would also require getter calls after execute before
			// they had any effect.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			// Same rethrow as in the other hooks: any SQLException becomes a
			// TechneApplicationException carrying only its message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Calls a_APrU_LY_GRADE with 69 slots: slot 1 for the error, slots 2 to 35 for the old row and
	 * slots 36 to 69 for the new row, each block in getDefinicaoColunas order. A column at
	 * position k of that list sits in slot 1+k for the old row and 35+k for the new row; for
	 * example curso (k=1) is in slots 2 and 36, and fl_field_10 (k=34) in slots 35 and 69. The
	 * method takes the new row first, but binds the old row first.
	 */
	@Override
	protected String executePrU(Ly_grade entidadeNova, Ly_grade entidadeVelha) {
		if(!existeEP("a_APrU_LY_GRADE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Adding a column means adding two placeholders and moving every new-row slot up by one,
		// on top of the new old-row slot.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Old-row values are inputs only. The procedure can read them, but nothing it writes
			// to slots 2 to 35 is ever fetched, and entidadeVelha is never modified.
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setString(5, entidadeVelha.getDisciplina());
			stmt.setBigDecimal(6, (entidadeVelha.getSerie_prereq() != null) ? new BigDecimal(entidadeVelha.getSerie_prereq().shortValue()) : null);
			stmt.setBigDecimal(7, (entidadeVelha.getSerie_ideal() != null) ? new BigDecimal(entidadeVelha.getSerie_ideal().shortValue()) : null);
			stmt.setString(8, entidadeVelha.getObrigatoria());
			stmt.setString(9, entidadeVelha.getFormula_prereq());
			stmt.setString(10, entidadeVelha.getFormula_equiv());
			stmt.setString(11, entidadeVelha.getRetem_serie());
			stmt.setBigDecimal(12, (entidadeVelha.getMax_matr_aprov() != null) ? new BigDecimal(entidadeVelha.getMax_matr_aprov().shortValue()) : null);
			stmt.setBigDecimal(13, (entidadeVelha.getMax_reprov() != null) ? new BigDecimal(entidadeVelha.getMax_reprov().shortValue()) : null);
			stmt.setString(14, entidadeVelha.getDisciplina_extensiva());
			stmt.setString(15, entidadeVelha.getNome_exibicao());
			stmt.setString(16, entidadeVelha.getComplemento());
			stmt.setBigDecimal(17, entidadeVelha.getAulas_semanais());
			stmt.setBigDecimal(18, entidadeVelha.getAulas_sem_aula());
			stmt.setBigDecimal(19, entidadeVelha.getAulas_sem_lab());
			stmt.setBigDecimal(20, entidadeVelha.getAulas_sem_ativ());
			stmt.setString(21, entidadeVelha.getTese_dissertacao());
			stmt.setString(22, entidadeVelha.getPermite_glp());
			stmt.setTimestamp(23, (entidadeVelha.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(24, entidadeVelha.getEspecial());
			stmt.setString(25, entidadeVelha.getAtividade());
			stmt.setString(26, entidadeVelha.getFl_field_01());
			stmt.setString(27, entidadeVelha.getFl_field_02());
			stmt.setString(28, entidadeVelha.getFl_field_03());
			stmt.setString(29, entidadeVelha.getFl_field_04());
			stmt.setString(30, entidadeVelha.getFl_field_05());
			stmt.setString(31, entidadeVelha.getFl_field_06());
			stmt.setString(32, entidadeVelha.getFl_field_07());
			stmt.setString(33, entidadeVelha.getFl_field_08());
			stmt.setString(34, entidadeVelha.getFl_field_09());
			stmt.setString(35, entidadeVelha.getFl_field_10());
			// From here the new row fills slots 36 to 69, using the same null handling and
			// Short-to-BigDecimal conversion as the old block.
			stmt.setString(36, entidadeNova.getCurso());
			stmt.setString(37, entidadeNova.getTurno());
			stmt.setString(38, entidadeNova.getCurriculo());
			stmt.setString(39, entidadeNova.getDisciplina());
			stmt.setBigDecimal(40, (entidadeNova.getSerie_prereq() != null) ? new BigDecimal(entidadeNova.getSerie_prereq().shortValue()) : null);
			stmt.setBigDecimal(41, (entidadeNova.getSerie_ideal() != null) ? new BigDecimal(entidadeNova.getSerie_ideal().shortValue()) : null);
			stmt.setString(42, entidadeNova.getObrigatoria());
			stmt.setString(43, entidadeNova.getFormula_prereq());
			stmt.setString(44, entidadeNova.getFormula_equiv());
			stmt.setString(45, entidadeNova.getRetem_serie());
			stmt.setBigDecimal(46, (entidadeNova.getMax_matr_aprov() != null) ? new BigDecimal(entidadeNova.getMax_matr_aprov().shortValue()) : null);
			stmt.setBigDecimal(47, (entidadeNova.getMax_reprov() != null) ? new BigDecimal(entidadeNova.getMax_reprov().shortValue()) : null);
			stmt.setString(48, entidadeNova.getDisciplina_extensiva());
			stmt.setString(49, entidadeNova.getNome_exibicao());
			stmt.setString(50, entidadeNova.getComplemento());
			stmt.setBigDecimal(51, entidadeNova.getAulas_semanais());
			stmt.setBigDecimal(52, entidadeNova.getAulas_sem_aula());
			stmt.setBigDecimal(53, entidadeNova.getAulas_sem_lab());
			stmt.setBigDecimal(54, entidadeNova.getAulas_sem_ativ());
			stmt.setString(55, entidadeNova.getTese_dissertacao());
			stmt.setString(56, entidadeNova.getPermite_glp());
			stmt.setTimestamp(57, (entidadeNova.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setString(58, entidadeNova.getEspecial());
			stmt.setString(59, entidadeNova.getAtividade());
			stmt.setString(60, entidadeNova.getFl_field_01());
			stmt.setString(61, entidadeNova.getFl_field_02());
			stmt.setString(62, entidadeNova.getFl_field_03());
			stmt.setString(63, entidadeNova.getFl_field_04());
			stmt.setString(64, entidadeNova.getFl_field_05());
			stmt.setString(65, entidadeNova.getFl_field_06());
			stmt.setString(66, entidadeNova.getFl_field_07());
			stmt.setString(67, entidadeNova.getFl_field_08());
			stmt.setString(68, entidadeNova.getFl_field_09());
			stmt.setString(69, entidadeNova.getFl_field_10());
			// Slot 1 and slots 36 to 69 are outputs, while slots 2 to 35 stay plain inputs; this
			// registration is what limits the read-back to the new row.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(36, Types.VARCHAR);
			stmt.registerOutParameter(37, Types.VARCHAR);
			stmt.registerOutParameter(38, Types.VARCHAR);
			stmt.registerOutParameter(39, Types.VARCHAR);
			stmt.registerOutParameter(40, Types.NUMERIC);
			stmt.registerOutParameter(41, Types.NUMERIC);
			stmt.registerOutParameter(42, Types.CHAR);
			stmt.registerOutParameter(43, Types.VARCHAR);
			stmt.registerOutParameter(44, Types.VARCHAR);
			stmt.registerOutParameter(45, Types.CHAR);
			stmt.registerOutParameter(46, Types.NUMERIC);
			stmt.registerOutParameter(47, Types.NUMERIC);
			stmt.registerOutParameter(48, Types.VARCHAR);
			stmt.registerOutParameter(49, Types.VARCHAR);
			stmt.registerOutParameter(50, Types.VARCHAR);
			stmt.registerOutParameter(51, Types.DECIMAL);
			stmt.registerOutParameter(52, Types.DECIMAL);
			stmt.registerOutParameter(53, Types.DECIMAL);
			stmt.registerOutParameter(54, Types.DECIMAL);
			stmt.registerOutParameter(55, Types.CHAR);
			stmt.registerOutParameter(56, Types.CHAR);
			stmt.registerOutParameter(57, Types.TIMESTAMP);
			stmt.registerOutParameter(58, Types.CHAR);
			stmt.registerOutParameter(59, Types.VARCHAR);
			stmt.registerOutParameter(60, Types.VARCHAR);
			stmt.registerOutParameter(61, Types.VARCHAR);
			stmt.registerOutParameter(62, Types.VARCHAR);
			stmt.registerOutParameter(63, Types.VARCHAR);
			stmt.registerOutParameter(64, Types.VARCHAR);
			stmt.registerOutParameter(65, Types.VARCHAR);
			stmt.registerOutParameter(66, Types.VARCHAR);
			stmt.registerOutParameter(67, Types.VARCHAR);
			stmt.registerOutParameter(68, Types.VARCHAR);
			stmt.registerOutParameter(69, Types.VARCHAR);
			// A SQLException here skips every read-back, so entidadeNova keeps the caller's values
			// when the procedure fails.
			stmt.execute();
			erro = stmt.getString(1);
			// Each new-row slot is copied into entidadeNova, replacing the values the caller set,
			// even when erro holds a message. As in executePrI, serie_ideal and max_matr_aprov
			// come back as 0 when their slots, 41 and 46, are SQL NULL.
			entidadeNova.setCurso(stmt.getString(36));
			entidadeNova.setTurno(stmt.getString(37));
			entidadeNova.setCurriculo(stmt.getString(38));
			entidadeNova.setDisciplina(stmt.getString(39));
			entidadeNova.setSerie_prereq(stmt.getObject(40) == null ? null : stmt.getShort(40));
			entidadeNova.setSerie_ideal(stmt.getShort(41));
			entidadeNova.setObrigatoria(stmt.getString(42));
			entidadeNova.setFormula_prereq(stmt.getString(43));
			entidadeNova.setFormula_equiv(stmt.getString(44));
			entidadeNova.setRetem_serie(stmt.getString(45));
			entidadeNova.setMax_matr_aprov(stmt.getShort(46));
			entidadeNova.setMax_reprov(stmt.getObject(47) == null ? null : stmt.getShort(47));
			entidadeNova.setDisciplina_extensiva(stmt.getString(48));
			entidadeNova.setNome_exibicao(stmt.getString(49));
			entidadeNova.setComplemento(stmt.getString(50));
			entidadeNova.setAulas_semanais(stmt.getBigDecimal(51));
			entidadeNova.setAulas_sem_aula(stmt.getBigDecimal(52));
			entidadeNova.setAulas_sem_lab(stmt.getBigDecimal(53));
			entidadeNova.setAulas_sem_ativ(stmt.getBigDecimal(54));
			entidadeNova.setTese_dissertacao(stmt.getString(55));
			entidadeNova.setPermite_glp(stmt.getString(56));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(57));
			entidadeNova.setEspecial(stmt.getString(58));
			entidadeNova.setAtividade(stmt.getString(59));
			entidadeNova.setFl_field_01(stmt.getString(60));
			entidadeNova.setFl_field_02(stmt.getString(61));
			entidadeNova.setFl_field_03(stmt.getString(62));
			entidadeNova.setFl_field_04(stmt.getString(63));
			entidadeNova.setFl_field_05(stmt.getString(64));
			entidadeNova.setFl_field_06(stmt.getString(65));
			entidadeNova.setFl_field_07(stmt.getString(66));
			entidadeNova.setFl_field_08(stmt.getString(67));
			entidadeNova.setFl_field_09(stmt.getString(68));
			entidadeNova.setFl_field_10(stmt.getString(69));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Calls a_APoU_LY_GRADE with the same 69-slot old-then-new layout as executePrU, but registers
	 * only slot 1. Neither entity is changed, only the error text is returned, and null means
	 * existeEP found no such procedure.
	 */
	@Override
	protected String executePoU(Ly_grade entidadeNova, Ly_grade entidadeVelha) {
		if(!existeEP("a_APoU_LY_GRADE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setString(5, entidadeVelha.getDisciplina());
			stmt.setBigDecimal(6, (entidadeVelha.getSerie_prereq() != null) ? new BigDecimal(entidadeVelha.getSerie_prereq().shortValue()) : null);
			stmt.setBigDecimal(7, (entidadeVelha.getSerie_ideal() != null) ? new BigDecimal(entidadeVelha.getSerie_ideal().shortValue()) : null);
			stmt.setString(8, entidadeVelha.getObrigatoria());
			stmt.setString(9, entidadeVelha.getFormula_prereq());
			stmt.setString(10, entidadeVelha.getFormula_equiv());
			stmt.setString(11, entidadeVelha.getRetem_serie());
			stmt.setBigDecimal(12, (entidadeVelha.getMax_matr_aprov() != null) ? new BigDecimal(entidadeVelha.getMax_matr_aprov().shortValue()) : null);
			stmt.setBigDecimal(13, (entidadeVelha.getMax_reprov() != null) ? new BigDecimal(entidadeVelha.getMax_reprov().shortValue()) : null);
			stmt.setString(14, entidadeVelha.getDisciplina_extensiva());
			stmt.setString(15, entidadeVelha.getNome_exibicao());
			stmt.setString(16, entidadeVelha.getComplemento());
			stmt.setBigDecimal(17, entidadeVelha.getAulas_semanais());
			stmt.setBigDecimal(18, entidadeVelha.getAulas_sem_aula());
			stmt.setBigDecimal(19, entidadeVelha.getAulas_sem_lab());
			stmt.setBigDecimal(20, entidadeVelha.getAulas_sem_ativ());
			stmt.setString(21, entidadeVelha.getTese_dissertacao());
			stmt.setString(22, entidadeVelha.getPermite_glp());
			stmt.setTimestamp(23, (entidadeVelha.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(24, entidadeVelha.getEspecial());
			stmt.setString(25, entidadeVelha.getAtividade());
			stmt.setString(26, entidadeVelha.getFl_field_01());
			stmt.setString(27, entidadeVelha.getFl_field_02());
			stmt.setString(28, entidadeVelha.getFl_field_03());
			stmt.setString(29, entidadeVelha.getFl_field_04());
			stmt.setString(30, entidadeVelha.getFl_field_05());
			stmt.setString(31, entidadeVelha.getFl_field_06());
			stmt.setString(32, entidadeVelha.getFl_field_07());
			stmt.setString(33, entidadeVelha.getFl_field_08());
			stmt.setString(34, entidadeVelha.getFl_field_09());
			stmt.setString(35, entidadeVelha.getFl_field_10());
			// The new-row block starts at slot 36 here as well; this must stay in step with the
			// layout used by executePrU.
			stmt.setString(36, entidadeNova.getCurso());
			stmt.setString(37, entidadeNova.getTurno());
			stmt.setString(38, entidadeNova.getCurriculo());
			stmt.setString(39, entidadeNova.getDisciplina());
			stmt.setBigDecimal(40, (entidadeNova.getSerie_prereq() != null) ? new BigDecimal(entidadeNova.getSerie_prereq().shortValue()) : null);
			stmt.setBigDecimal(41, (entidadeNova.getSerie_ideal() != null) ? new BigDecimal(entidadeNova.getSerie_ideal().shortValue()) : null);
			stmt.setString(42, entidadeNova.getObrigatoria());
			stmt.setString(43, entidadeNova.getFormula_prereq());
			stmt.setString(44, entidadeNova.getFormula_equiv());
			stmt.setString(45, entidadeNova.getRetem_serie());
			stmt.setBigDecimal(46, (entidadeNova.getMax_matr_aprov() != null) ? new BigDecimal(entidadeNova.getMax_matr_aprov().shortValue()) : null);
			stmt.setBigDecimal(47, (entidadeNova.getMax_reprov() != null) ? new BigDecimal(entidadeNova.getMax_reprov().shortValue()) : null);
			stmt.setString(48, entidadeNova.getDisciplina_extensiva());
			stmt.setString(49, entidadeNova.getNome_exibicao());
			stmt.setString(50, entidadeNova.getComplemento());
			stmt.setBigDecimal(51, entidadeNova.getAulas_semanais());
			stmt.setBigDecimal(52, entidadeNova.getAulas_sem_aula());
			stmt.setBigDecimal(53, entidadeNova.getAulas_sem_lab());
			stmt.setBigDecimal(54, entidadeNova.getAulas_sem_ativ());
			stmt.setString(55, entidadeNova.getTese_dissertacao());
			stmt.setString(56, entidadeNova.getPermite_glp());
			stmt.setTimestamp(57, (entidadeNova.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setString(58, entidadeNova.getEspecial());
			stmt.setString(59, entidadeNova.getAtividade());
			stmt.setString(60, entidadeNova.getFl_field_01());
			stmt.setString(61, entidadeNova.getFl_field_02());
			stmt.setString(62, entidadeNova.getFl_field_03());
			stmt.setString(63, entidadeNova.getFl_field_04());
			stmt.setString(64, entidadeNova.getFl_field_05());
			stmt.setString(65, entidadeNova.getFl_field_06());
			stmt.setString(66, entidadeNova.getFl_field_07());
			stmt.setString(67, entidadeNova.getFl_field_08());
			stmt.setString(68, entidadeNova.getFl_field_09());
			stmt.setString(69, entidadeNova.getFl_field_10());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Calls a_APrD_LY_GRADE with the 35 values of the single row being deleted and, like
	 * executePrI, registers every slot and reads each one back. The entity therefore ends up with
	 * the procedure's values, including 0 for serie_ideal or max_matr_aprov if those come back as
	 * SQL NULL; null is returned when existeEP reports the procedure missing.
	 */
	@Override
	protected String executePrD(Ly_grade entidade) {
		if(!existeEP("a_APrD_LY_GRADE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getDisciplina());
			stmt.setBigDecimal(6, (entidade.getSerie_prereq() != null) ? new BigDecimal(entidade.getSerie_prereq().shortValue()) : null);
			stmt.setBigDecimal(7, (entidade.getSerie_ideal() != null) ? new BigDecimal(entidade.getSerie_ideal().shortValue()) : null);
			stmt.setString(8, entidade.getObrigatoria());
			stmt.setString(9, entidade.getFormula_prereq());
			stmt.setString(10, entidade.getFormula_equiv());
			stmt.setString(11, entidade.getRetem_serie());
			stmt.setBigDecimal(12, (entidade.getMax_matr_aprov() != null) ? new BigDecimal(entidade.getMax_matr_aprov().shortValue()) : null);
			stmt.setBigDecimal(13, (entidade.getMax_reprov() != null) ? new BigDecimal(entidade.getMax_reprov().shortValue()) : null);
			stmt.setString(14, entidade.getDisciplina_extensiva());
			stmt.setString(15, entidade.getNome_exibicao());
			stmt.setString(16, entidade.getComplemento());
			stmt.setBigDecimal(17, entidade.getAulas_semanais());
			stmt.setBigDecimal(18, entidade.getAulas_sem_aula());
			stmt.setBigDecimal(19, entidade.getAulas_sem_lab());
			stmt.setBigDecimal(20, entidade.getAulas_sem_ativ());
			stmt.setString(21, entidade.getTese_dissertacao());
			stmt.setString(22, entidade.getPermite_glp());
			stmt.setTimestamp(23, (entidade.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(24, entidade.getEspecial());
			stmt.setString(25, entidade.getAtividade());
			stmt.setString(26, entidade.getFl_field_01());
			stmt.setString(27, entidade.getFl_field_02());
			stmt.setString(28, entidade.getFl_field_03());
			stmt.setString(29, entidade.getFl_field_04());
			stmt.setString(30, entidade.getFl_field_05());
			stmt.setString(31, entidade.getFl_field_06());
			stmt.setString(32, entidade.getFl_field_07());
			stmt.setString(33, entidade.getFl_field_08());
			stmt.setString(34, entidade.getFl_field_09());
			stmt.setString(35, entidade.getFl_field_10());
			// The output registrations repeat executePrI's types slot for slot, so the same
			// read-back code below applies.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.CHAR);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.DECIMAL);
			stmt.registerOutParameter(18, Types.DECIMAL);
			stmt.registerOutParameter(19, Types.DECIMAL);
			stmt.registerOutParameter(20, Types.DECIMAL);
			stmt.registerOutParameter(21, Types.CHAR);
			stmt.registerOutParameter(22, Types.CHAR);
			stmt.registerOutParameter(23, Types.TIMESTAMP);
			stmt.registerOutParameter(24, Types.CHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The read-back order and conversions match executePrI exactly, including the
			// getObject null test used only for serie_prereq and max_reprov.
			entidade.setCurso(stmt.getString(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setCurriculo(stmt.getString(4));
			entidade.setDisciplina(stmt.getString(5));
			entidade.setSerie_prereq(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setSerie_ideal(stmt.getShort(7));
			entidade.setObrigatoria(stmt.getString(8));
			entidade.setFormula_prereq(stmt.getString(9));
			entidade.setFormula_equiv(stmt.getString(10));
			entidade.setRetem_serie(stmt.getString(11));
			entidade.setMax_matr_aprov(stmt.getShort(12));
			entidade.setMax_reprov(stmt.getObject(13) == null ? null : stmt.getShort(13));
			entidade.setDisciplina_extensiva(stmt.getString(14));
			entidade.setNome_exibicao(stmt.getString(15));
			entidade.setComplemento(stmt.getString(16));
			entidade.setAulas_semanais(stmt.getBigDecimal(17));
			entidade.setAulas_sem_aula(stmt.getBigDecimal(18));
			entidade.setAulas_sem_lab(stmt.getBigDecimal(19));
			entidade.setAulas_sem_ativ(stmt.getBigDecimal(20));
			entidade.setTese_dissertacao(stmt.getString(21));
			entidade.setPermite_glp(stmt.getString(22));
			entidade.setStamp_atualizacao(stmt.getTimestamp(23));
			entidade.setEspecial(stmt.getString(24));
			entidade.setAtividade(stmt.getString(25));
			entidade.setFl_field_01(stmt.getString(26));
			entidade.setFl_field_02(stmt.getString(27));
			entidade.setFl_field_03(stmt.getString(28));
			entidade.setFl_field_04(stmt.getString(29));
			entidade.setFl_field_05(stmt.getString(30));
			entidade.setFl_field_06(stmt.getString(31));
			entidade.setFl_field_07(stmt.getString(32));
			entidade.setFl_field_08(stmt.getString(33));
			entidade.setFl_field_09(stmt.getString(34));
			entidade.setFl_field_10(stmt.getString(35));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Calls a_APoD_LY_GRADE with the deleted row's 35 values and returns only slot 1. Like the
	 * other Po hooks, it leaves the entity unchanged and returns null when existeEP reports the
	 * procedure absent.
	 */
	@Override
	protected String executePoD(Ly_grade entidade) {
		if(!existeEP("a_APoD_LY_GRADE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getDisciplina());
			stmt.setBigDecimal(6, (entidade.getSerie_prereq() != null) ? new BigDecimal(entidade.getSerie_prereq().shortValue()) : null);
			stmt.setBigDecimal(7, (entidade.getSerie_ideal() != null) ? new BigDecimal(entidade.getSerie_ideal().shortValue()) : null);
			stmt.setString(8, entidade.getObrigatoria());
			stmt.setString(9, entidade.getFormula_prereq());
			stmt.setString(10, entidade.getFormula_equiv());
			stmt.setString(11, entidade.getRetem_serie());
			stmt.setBigDecimal(12, (entidade.getMax_matr_aprov() != null) ? new BigDecimal(entidade.getMax_matr_aprov().shortValue()) : null);
			stmt.setBigDecimal(13, (entidade.getMax_reprov() != null) ? new BigDecimal(entidade.getMax_reprov().shortValue()) : null);
			stmt.setString(14, entidade.getDisciplina_extensiva());
			stmt.setString(15, entidade.getNome_exibicao());
			stmt.setString(16, entidade.getComplemento());
			stmt.setBigDecimal(17, entidade.getAulas_semanais());
			stmt.setBigDecimal(18, entidade.getAulas_sem_aula());
			stmt.setBigDecimal(19, entidade.getAulas_sem_lab());
			stmt.setBigDecimal(20, entidade.getAulas_sem_ativ());
			stmt.setString(21, entidade.getTese_dissertacao());
			stmt.setString(22, entidade.getPermite_glp());
			stmt.setTimestamp(23, (entidade.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(24, entidade.getEspecial());
			stmt.setString(25, entidade.getAtividade());
			stmt.setString(26, entidade.getFl_field_01());
			stmt.setString(27, entidade.getFl_field_02());
			stmt.setString(28, entidade.getFl_field_03());
			stmt.setString(29, entidade.getFl_field_04());
			stmt.setString(30, entidade.getFl_field_05());
			stmt.setString(31, entidade.getFl_field_06());
			stmt.setString(32, entidade.getFl_field_07());
			stmt.setString(33, entidade.getFl_field_08());
			stmt.setString(34, entidade.getFl_field_09());
			stmt.setString(35, entidade.getFl_field_10());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			// As in every hook, a procedure that sets no error returns SQL NULL in slot 1, which
			// the caller receives as null.
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
}
