/*
 * Validates and persists rows of the LY_GRADE_ELETIVAS table by overriding hooks of the generic
 * ServicoDAO. Each failed check throws LyceumException with text from getErrorMessage, which
 * prefers a MensagemLyceum translation and falls back to a built-in Portuguese default.
 * validarCampos runs the required-field and size checks. validarPrimaryKey and validarForeignKey
 * ask the repository whether matching rows exist, and validarReferencias refuses deletes that
 * LY_GRA_ELET_ANO_PER still points at. The six execute methods call optional database procedures
 * with all 25 columns in getDefinicaoColunas order, and three of them copy the procedure's
 * returned values back onto an entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_grade_eletivas;

/** Serviço para a entidade GradeEletivas */
public abstract class ServicoGradeEletivasDAOBase extends ServicoDAO<Ly_grade_eletivas> {

/**
 * Returns the fixed table name. The SQL built in this class names its own tables directly and does
 * not use this value.
 */
public String getTabela() { return "LY_GRADE_ELETIVAS"; }


/**
 * Describes the 25 columns in the same order as procedure parameters 2 to 26 in the execute
 * methods, as DataMaps with nomeColuna, tipoColuna and tamanhoColuna. The sizes match the limits
 * in validarTamanhoCampos: 20 characters for the five required code columns, 3 characters for the
 * small numbers, 1 for retem_serie, 2000 for long text and 7 significant digits for the decimals.
 */
public List<DataMap> getDefinicaoColunas() {

	// A new list and new maps are built on every call, so a caller that changes the result does
	// not affect later calls.
	List<DataMap> listaColunas = new ArrayList<DataMap>();

	// Every entry uses the same three keys, nomeColuna, tipoColuna and tamanhoColuna, so consumers
	// can read each column the same way.
	DataMap curso = new DataMap();
	curso.put("nomeColuna","CURSO");
	curso.put("tipoColuna","T_CODIGO");
	curso.put("tamanhoColuna",20);
	listaColunas.add(curso);

	DataMap turno = new DataMap();
	turno.put("nomeColuna","TURNO");
	turno.put("tipoColuna","T_CODIGO");
	turno.put("tamanhoColuna",20);
	listaColunas.add(turno);

	DataMap curriculo = new DataMap();
	curriculo.put("nomeColuna","CURRICULO");
	curriculo.put("tipoColuna","T_CODIGO");
	curriculo.put("tamanhoColuna",20);
	listaColunas.add(curriculo);

	DataMap grupo_disc = new DataMap();
	grupo_disc.put("nomeColuna","GRUPO_DISC");
	grupo_disc.put("tipoColuna","T_CODIGO");
	grupo_disc.put("tamanhoColuna",20);
	listaColunas.add(grupo_disc);

	DataMap disciplina = new DataMap();
	disciplina.put("nomeColuna","DISCIPLINA");
	disciplina.put("tipoColuna","T_CODIGO");
	disciplina.put("tamanhoColuna",20);
	listaColunas.add(disciplina);

	// The three T_NUMERO_PEQUENO columns are Short values on the entity, and their size 3 is
	// checked as the length of the value's decimal text, including any minus sign.
	DataMap serie_prereq = new DataMap();
	serie_prereq.put("nomeColuna","SERIE_PREREQ");
	serie_prereq.put("tipoColuna","T_NUMERO_PEQUENO");
	serie_prereq.put("tamanhoColuna",3);
	listaColunas.add(serie_prereq);

	DataMap serie_ideal = new DataMap();
	serie_ideal.put("nomeColuna","SERIE_IDEAL");
	serie_ideal.put("tipoColuna","T_NUMERO_PEQUENO");
	serie_ideal.put("tamanhoColuna",3);
	listaColunas.add(serie_ideal);

	DataMap retem_serie = new DataMap();
	retem_serie.put("nomeColuna","RETEM_SERIE");
	retem_serie.put("tipoColuna","T_SIMNAO");
	retem_serie.put("tamanhoColuna",1);
	listaColunas.add(retem_serie);

	DataMap formula_prereq = new DataMap();
	formula_prereq.put("nomeColuna","FORMULA_PREREQ");
	formula_prereq.put("tipoColuna","T_ALFAEXTRALARGE");
	formula_prereq.put("tamanhoColuna",2000);
	listaColunas.add(formula_prereq);

	DataMap formula_equiv = new DataMap();
	formula_equiv.put("nomeColuna","FORMULA_EQUIV");
	formula_equiv.put("tipoColuna","T_ALFAEXTRALARGE");
	formula_equiv.put("tamanhoColuna",2000);
	listaColunas.add(formula_equiv);

	DataMap max_matr_aprov = new DataMap();
	max_matr_aprov.put("nomeColuna","MAX_MATR_APROV");
	max_matr_aprov.put("tipoColuna","T_NUMERO_PEQUENO");
	max_matr_aprov.put("tamanhoColuna",3);
	listaColunas.add(max_matr_aprov);

	// For the four T_DECIMAL_PRECISO columns, size 7 is a count of significant digits after
	// rounding, not a count of characters, as validarTamanhoCampos shows.
	DataMap aulas_semanais = new DataMap();
	aulas_semanais.put("nomeColuna","AULAS_SEMANAIS");
	aulas_semanais.put("tipoColuna","T_DECIMAL_PRECISO");
	aulas_semanais.put("tamanhoColuna",7);
	listaColunas.add(aulas_semanais);

	DataMap aulas_sem_aula = new DataMap();
	aulas_sem_aula.put("nomeColuna","AULAS_SEM_AULA");
	aulas_sem_aula.put("tipoColuna","T_DECIMAL_PRECISO");
	aulas_sem_aula.put("tamanhoColuna",7);
	listaColunas.add(aulas_sem_aula);

	DataMap aulas_sem_lab = new DataMap();
	aulas_sem_lab.put("nomeColuna","AULAS_SEM_LAB");
	aulas_sem_lab.put("tipoColuna","T_DECIMAL_PRECISO");
	aulas_sem_lab.put("tamanhoColuna",7);
	listaColunas.add(aulas_sem_lab);

	DataMap aulas_sem_ativ = new DataMap();
	aulas_sem_ativ.put("nomeColuna","AULAS_SEM_ATIV");
	aulas_sem_ativ.put("tipoColuna","T_DECIMAL_PRECISO");
	aulas_sem_ativ.put("tamanhoColuna",7);
	listaColunas.add(aulas_sem_ativ);

	// The ten FL_FIELD columns share the 2000-character text type, and no check other than their
	// length applies to them here.
	DataMap fl_field_01 = new DataMap();
	fl_field_01.put("nomeColuna","FL_FIELD_01");
	fl_field_01.put("tipoColuna","T_ALFAEXTRALARGE");
	fl_field_01.put("tamanhoColuna",2000);
	listaColunas.add(fl_field_01);

	DataMap fl_field_02 = new DataMap();
	fl_field_02.put("nomeColuna","FL_FIELD_02");
	fl_field_02.put("tipoColuna","T_ALFAEXTRALARGE");
	fl_field_02.put("tamanhoColuna",2000);
	listaColunas.add(fl_field_02);

	DataMap fl_field_03 = new DataMap();
	fl_field_03.put("nomeColuna","FL_FIELD_03");
	fl_field_03.put("tipoColuna","T_ALFAEXTRALARGE");
	fl_field_03.put("tamanhoColuna",2000);
	listaColunas.add(fl_field_03);

	DataMap fl_field_04 = new DataMap();
	fl_field_04.put("nomeColuna","FL_FIELD_04");
	fl_field_04.put("tipoColuna","T_ALFAEXTRALARGE");
	fl_field_04.put("tamanhoColuna",2000);
	listaColunas.add(fl_field_04);

	DataMap fl_field_05 = new DataMap();
	fl_field_05.put("nomeColuna","FL_FIELD_05");
	fl_field_05.put("tipoColuna","T_ALFAEXTRALARGE");
	fl_field_05.put("tamanhoColuna",2000);
	listaColunas.add(fl_field_05);

	DataMap fl_field_06 = new DataMap();
	fl_field_06.put("nomeColuna","FL_FIELD_06");
	fl_field_06.put("tipoColuna","T_ALFAEXTRALARGE");
	fl_field_06.put("tamanhoColuna",2000);
	listaColunas.add(fl_field_06);

	DataMap fl_field_07 = new DataMap();
	fl_field_07.put("nomeColuna","FL_FIELD_07");
	fl_field_07.put("tipoColuna","T_ALFAEXTRALARGE");
	fl_field_07.put("tamanhoColuna",2000);
	listaColunas.add(fl_field_07);

	DataMap fl_field_08 = new DataMap();
	fl_field_08.put("nomeColuna","FL_FIELD_08");
	fl_field_08.put("tipoColuna","T_ALFAEXTRALARGE");
	fl_field_08.put("tamanhoColuna",2000);
	listaColunas.add(fl_field_08);

	DataMap fl_field_09 = new DataMap();
	fl_field_09.put("nomeColuna","FL_FIELD_09");
	fl_field_09.put("tipoColuna","T_ALFAEXTRALARGE");
	fl_field_09.put("tamanhoColuna",2000);
	listaColunas.add(fl_field_09);

	DataMap fl_field_10 = new DataMap();
	fl_field_10.put("nomeColuna","FL_FIELD_10");
	fl_field_10.put("tipoColuna","T_ALFAEXTRALARGE");
	fl_field_10.put("tamanhoColuna",2000);
	listaColunas.add(fl_field_10);


	return listaColunas;
}


/**
 * Maps a message key to display text. For each known key it asks MensagemLyceum, and a result
 * equal to the key itself counts as no translation, so the hard-coded Portuguese default is
 * returned instead. An unknown key falls through every branch and comes back unchanged. chave must
 * not be null, because the first comparison calls chave.equals on it.
 */
public String getErrorMessage(final String chave) { 

	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.campo.curso.nao.informado")) {
		// If the lookup returns this key's own text, the caller gets "Campo curso não informado.";
		// any other lookup result is passed through as is. MensagemLyceum.get is called once for
		// the test and again for the return.
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Campo curso não informado.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.curso.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo curso não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.campo.turno.nao.informado")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Campo turno não informado.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.turno.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo turno não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.campo.curriculo.nao.informado")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Campo curriculo não informado.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.curriculo.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo curriculo não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.campo.grupo_disc.nao.informado")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Campo grupo_disc não informado.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.grupo_disc.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo grupo_disc não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.campo.disciplina.nao.informado")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Campo disciplina não informado.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.disciplina.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo disciplina não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.serie_prereq.nao.permitido")) {
		// The numeric and text columns below have only size keys and no "nao.informado" key,
		// because validarNull requires only the five code columns.
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo serie_prereq não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.serie_ideal.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo serie_ideal não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.retem_serie.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo retem_serie não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.formula_prereq.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo formula_prereq não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.formula_equiv.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo formula_equiv não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.max_matr_aprov.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo max_matr_aprov não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.aulas_semanais.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo aulas_semanais não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.precisao.campo.aulas_semanais.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Precisão do campo aulas_semanais não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.aulas_sem_aula.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo aulas_sem_aula não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.precisao.campo.aulas_sem_aula.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Precisão do campo aulas_sem_aula não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.aulas_sem_lab.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo aulas_sem_lab não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.precisao.campo.aulas_sem_lab.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Precisão do campo aulas_sem_lab não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.aulas_sem_ativ.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo aulas_sem_ativ não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.precisao.campo.aulas_sem_ativ.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Precisão do campo aulas_sem_ativ não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_01 não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_02 não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_03 não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_04 não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_05 não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_06 não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_07 não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_08 não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_09 não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Tamanho do campo fl_field_10 não permitido.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.gradeeletivas.nao.cadastrado")) {
		// validarPrimaryKey raises the next two keys: nao.cadastrado for a missing row on delete
		// or update, and ja.cadastrado for an existing key on insert.
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "GradeEletivas não cadastrado.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.gradeeletivas.ja.cadastrado")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "GradeEletivas já cadastrado.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.gradeeletivas")) {
		// The foreign key checks build the insercao and alteracao keys below at run time from
		// operacao.toString().toLowerCase(). They match these branches only when that text is
		// exactly insercao or alteracao.
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Inserção não permitida: não existe Disciplina associado a GradeEletivas.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.gradeeletivas")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Alteração não permitida: não existe Disciplina associado a GradeEletivas.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.insercao.nao.permitida.nao.existe.grupoeletivas.associado.a.gradeeletivas")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Inserção não permitida: não existe GrupoEletivas associado a GradeEletivas.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.alteracao.nao.permitida.nao.existe.grupoeletivas.associado.a.gradeeletivas")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Alteração não permitida: não existe GrupoEletivas associado a GradeEletivas.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.gradeeletivas")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Inserção não permitida: não existe Serie associado a GradeEletivas.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.gradeeletivas")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Alteração não permitida: não existe Serie associado a GradeEletivas.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.gradeeletivas")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Inserção não permitida: não existe Serie associado a GradeEletivas.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.gradeeletivas")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Alteração não permitida: não existe Serie associado a GradeEletivas.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.remocao.nao.permitida.existe.gradeeletivas.associado.a.graeletanoper")) {
		// validarReferenceFkLyGradeEletLyGrade raises this key when a delete would leave rows in
		// LY_GRA_ELET_ANO_PER with the same five code values.
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Remoção não permitida: existe GradeEletivas associado a GraEletAnoPer.";
	}
	else
	if (chave.equals("lyceum.ly_grade_eletivas.cadastro.alteracao.nao.permitida.existe.gradeeletivas.associado.a.graeletanoper")) {
		if (!chave.equals(MensagemLyceum.get(chave)))
			return MensagemLyceum.get(chave);
		else
			return "Alteração não permitida: existe GradeEletivas associado a GraEletAnoPer.";
	}

	// An unknown key comes back unchanged, so a LyceumException built from it carries the raw key
	// as its message.
	return chave;
}


/**
 * Throws on the first of the five code columns that Validacoes.ehNullOuVazio reports as missing,
 * checking curso, turno, curriculo, grupo_disc and disciplina in that order. Only one message is
 * raised even when several values are absent.
 */
protected void validarNull(Ly_grade_eletivas entidade, boolean validaIdentity) {

	// curso is checked first, so a row missing both curso and turno reports only curso.
	if (Validacoes.ehNullOuVazio(entidade.getCurso()))
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.campo.curso.nao.informado"));

	if (Validacoes.ehNullOuVazio(entidade.getTurno()))
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.campo.turno.nao.informado"));

	if (Validacoes.ehNullOuVazio(entidade.getCurriculo()))
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.campo.curriculo.nao.informado"));

	if (Validacoes.ehNullOuVazio(entidade.getGrupo_disc()))
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.campo.grupo_disc.nao.informado"));

	if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.campo.disciplina.nao.informado"));

}


/**
 * Checks each column against the sizes declared in getDefinicaoColunas and throws on the first
 * column over its limit. Null values are skipped for every column, so this method never requires a
 * value; validarNull does that.
 */
protected void validarTamanhoCampos(Ly_grade_eletivas entidade) {

	if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.curso.nao.permitido"));

	if (entidade.getTurno() != null && entidade.getTurno().length() > 20)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.turno.nao.permitido"));

	if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.curriculo.nao.permitido"));

	if (entidade.getGrupo_disc() != null && entidade.getGrupo_disc().length() > 20)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.grupo_disc.nao.permitido"));

	// All five code columns share the 20-character limit. A 21-character disciplina throws here
	// even though validarNull accepted it.
	if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.disciplina.nao.permitido"));

	// A Short is measured by its decimal text: 999 and -99 pass, while 1000 and -100 have four
	// characters and are rejected.
	if (entidade.getSerie_prereq() != null && entidade.getSerie_prereq().toString().length() > 3)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.serie_prereq.nao.permitido"));

	if (entidade.getSerie_ideal() != null && entidade.getSerie_ideal().toString().length() > 3)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.serie_ideal.nao.permitido"));

	// retem_serie allows at most one character, matching its T_SIMNAO size of 1.
	if (entidade.getRetem_serie() != null && entidade.getRetem_serie().length() > 1)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.retem_serie.nao.permitido"));

	// formula_prereq and formula_equiv allow up to 2000 characters each, so 2001 characters
	// throws.
	if (entidade.getFormula_prereq() != null && entidade.getFormula_prereq().length() > 2000)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.formula_prereq.nao.permitido"));

	if (entidade.getFormula_equiv() != null && entidade.getFormula_equiv().length() > 2000)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.formula_equiv.nao.permitido"));

	// max_matr_aprov follows the same three-character rule as the two series columns, so 1000 is
	// rejected.
	if (entidade.getMax_matr_aprov() != null && entidade.getMax_matr_aprov().toString().length() > 3)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.max_matr_aprov.nao.permitido"));

	// Each decimal is rounded to four places with HALF_UP and its trailing zeros are stripped
	// before its precision is compared with 7. For example, 123.45678 becomes 123.4568 with
	// precision 7 and passes, 2.50000 becomes 2.5 with precision 2, and 12345.6789 keeps precision
	// 9 and throws.
	BigDecimal number = entidade.getAulas_semanais();
	if (!Validacoes.ehNullOuVazio(number)) {
		 // BigDecimal is immutable, so the rounding changes only this local copy, and the entity
		 // keeps the value it was given.
		 number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();

		if (number != null && number.precision() > 7)
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.aulas_semanais.nao.permitido"));

	}
	// The same local variable is reloaded from the entity before each decimal column is tested, so
	// no column sees another column's rounded value.
	number = entidade.getAulas_sem_aula();
	if (!Validacoes.ehNullOuVazio(number)) {
		 number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();

		if (number != null && number.precision() > 7)
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.aulas_sem_aula.nao.permitido"));

	}
	number = entidade.getAulas_sem_lab();
	if (!Validacoes.ehNullOuVazio(number)) {
		 number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();

		if (number != null && number.precision() > 7)
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.aulas_sem_lab.nao.permitido"));

	}
	number = entidade.getAulas_sem_ativ();
	if (!Validacoes.ehNullOuVazio(number)) {
		 number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();

		if (number != null && number.precision() > 7)
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.aulas_sem_ativ.nao.permitido"));

	}
	// Each of the ten free text columns allows up to 2000 characters. These are the last checks,
	// so they run only after every earlier column has passed.
	if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_01.nao.permitido"));

	if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_02.nao.permitido"));

	if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_03.nao.permitido"));

	if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_04.nao.permitido"));

	if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_05.nao.permitido"));

	if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_06.nao.permitido"));

	if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_07.nao.permitido"));

	if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_08.nao.permitido"));

	if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_09.nao.permitido"));

	if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
		throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.tamanho.campo.fl_field_10.nao.permitido"));

}


/**
 * Chooses which entity to validate by operation: the new one on insert, the old one on delete, and
 * both on update. Any other operation value passes with no checks at all.
 */
@Override
protected void validarCampos(Ly_grade_eletivas entidadeVelha, Ly_grade_eletivas entidadeNova, OperacaoDAO operacao) {

	if (operacao == OperacaoDAO.INSERCAO) {

		// On insert only the new row is checked, and entidadeVelha is not read.
		validarNull(entidadeNova, false);
		validarTamanhoCampos(entidadeNova);
	}
	else
	if (operacao == OperacaoDAO.REMOCAO) {

		// On delete the stored row is checked, and entidadeNova is not read in this branch.
		validarNull(entidadeVelha, true);
		validarTamanhoCampos(entidadeVelha);
	}
	else
	if (operacao == OperacaoDAO.ALTERACAO) {

		// On update the new values are checked first and then the stored ones, so a bad new value
		// fails before the old row is looked at, and both copies must pass.
		validarNull(entidadeNova, true);
		validarTamanhoCampos(entidadeNova);

		validarNull(entidadeVelha, true);
		validarTamanhoCampos(entidadeVelha);
	}
}


/**
 * Uses the repository's existePK to test the key. A delete needs a non-null key that exists. An
 * update checks only the new entity's key, and only when it is non-null. An insert is rejected
 * when a non-null key is already present. A null key on update or insert skips the lookup.
 */
@Override
protected void validarPrimaryKey(Ly_grade_eletivas entidadeVelha, Ly_grade_eletivas entidadeNova, OperacaoDAO operacao) {
	if (operacao == OperacaoDAO.REMOCAO) {

		// The null test comes first, so existePK is never asked about a null key, and a null key
		// on delete is reported as not registered.
		if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_grade_eletivas.class))
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.gradeeletivas.nao.cadastrado"));

	}
	else if (operacao == OperacaoDAO.ALTERACAO) {

		// The lookup uses the new key, so an update whose key columns match no stored row is
		// rejected as not registered.
		if (entidadeNova.getPK() != null)
			if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_grade_eletivas.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.gradeeletivas.nao.cadastrado"));

	}
	else if (operacao == OperacaoDAO.INSERCAO) {
		// For example, inserting a row whose key matches an existing row throws with the
		// ja.cadastrado message.
		if (entidadeNova.getPK() != null)
			if (getRepositorio().existePK(entidadeNova.getPK(), Ly_grade_eletivas.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro.gradeeletivas.ja.cadastrado"));

	}
}


/**
 * On insert and update, checks that the new row's disciplina exists in LY_DISCIPLINA. A null
 * disciplina skips the check, and on update an unchanged disciplina also skips it, so values
 * already stored are not re-verified.
 */
protected void validarForeignKeyFkLyGradeGrupoDisLyDisci(Ly_grade_eletivas entidadeVelha, Ly_grade_eletivas entidadeNova, OperacaoDAO operacao) {

	if ((operacao == OperacaoDAO.INSERCAO) ||
		(operacao == OperacaoDAO.ALTERACAO)) {

		// Returning early on null lets a missing disciplina pass this method; only validarNull
		// rejects it.
		if (entidadeNova.getDisciplina() == null) {
			return;
		}

		if (operacao == OperacaoDAO.ALTERACAO) {

			// entidadeVelha must be non-null on update because its disciplina is read here. equals
			// is called on the new value, which the test above already showed is non-null.
			if (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()))
				return;
		}

		// The query only has to return a row, so it selects a constant. The map key disciplina
		// below must keep matching the :disciplina placeholder.
		String query = 
			" SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE  LY_DISCIPLINA.DISCIPLINA = :disciplina ";

		Map<String,Object> params = new HashMap<String,Object>();

		params.put("disciplina",entidadeNova.getDisciplina());

		if (!getRepositorio().existeRegistroSql(query.toString(),params)) {

			// If operacao.toString() is ALTERACAO, the key becomes
			// lyceum.ly_grade_eletivas.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.gradeeletivas,
			// one of the entries in getErrorMessage.
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro." +operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.disciplina.associado.a.gradeeletivas"));
		}

	}

}

/**
 * Checks that the combination of curriculo, grupo_disc, turno and curso exists in
 * LY_GRUPO_ELETIVAS on insert and update. All four must be non-null for the query to run.
 */
protected void validarForeignKeyFkLyGradeGrupoDisLyGrupo(Ly_grade_eletivas entidadeVelha, Ly_grade_eletivas entidadeNova, OperacaoDAO operacao) {

	if ((operacao == OperacaoDAO.INSERCAO) ||
		(operacao == OperacaoDAO.ALTERACAO)) {

		// A null in any of the four fields ends the check early without a query, testing
		// curriculo, grupo_disc, turno and curso in that order.
		if (entidadeNova.getCurriculo() == null) {
			return;
		}
		if (entidadeNova.getGrupo_disc() == null) {
			return;
		}
		if (entidadeNova.getTurno() == null) {
			return;
		}
		if (entidadeNova.getCurso() == null) {
			return;
		}

		if (operacao == OperacaoDAO.ALTERACAO) {

			// The nested ifs return only when all four values are unchanged. Changing any one of
			// them forces the lookup; for example, an update that changes only turno still queries
			// LY_GRUPO_ELETIVAS.
			if (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()))
			if (entidadeNova.getGrupo_disc().equals(entidadeVelha.getGrupo_disc()))
			if (entidadeNova.getTurno().equals(entidadeVelha.getTurno()))
			if (entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
				return;
		}

		// All four columns are matched in one row, so finding each value separately in different
		// rows is not enough.
		String query = 
			" SELECT DISTINCT 1 FROM LY_GRUPO_ELETIVAS WHERE  LY_GRUPO_ELETIVAS.CURRICULO = :curriculo  AND  LY_GRUPO_ELETIVAS.GRUPO_DISC = :grupo_disc  AND  LY_GRUPO_ELETIVAS.TURNO = :turno  AND  LY_GRUPO_ELETIVAS.CURSO = :curso ";

		Map<String,Object> params = new HashMap<String,Object>();

		// Each map key repeats a placeholder name in the query exactly, and the two sides must be
		// changed together.
		params.put("curriculo",entidadeNova.getCurriculo());
		params.put("grupo_disc",entidadeNova.getGrupo_disc());
		params.put("turno",entidadeNova.getTurno());
		params.put("curso",entidadeNova.getCurso());

		if (!getRepositorio().existeRegistroSql(query.toString(),params)) {

			throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro." +operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.grupoeletivas.associado.a.gradeeletivas"));
		}

	}

}

/**
 * Checks that serie_ideal, together with the same curriculo, turno and curso, names a row of
 * LY_SERIE. Any null among the four values skips the check, as does an update that leaves all four
 * unchanged.
 */
protected void validarForeignKeyFkLyGradeSerieIdeLySerie(Ly_grade_eletivas entidadeVelha, Ly_grade_eletivas entidadeNova, OperacaoDAO operacao) {

	if ((operacao == OperacaoDAO.INSERCAO) ||
		(operacao == OperacaoDAO.ALTERACAO)) {

		if (entidadeNova.getCurriculo() == null) {
			return;
		}
		if (entidadeNova.getSerie_ideal() == null) {
			return;
		}
		if (entidadeNova.getTurno() == null) {
			return;
		}
		if (entidadeNova.getCurso() == null) {
			return;
		}

		if (operacao == OperacaoDAO.ALTERACAO) {

			// equals is used on the boxed numbers, so two distinct objects holding the same series
			// value count as unchanged.
			if (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()))
			if (entidadeNova.getSerie_ideal().equals(entidadeVelha.getSerie_ideal()))
			if (entidadeNova.getTurno().equals(entidadeVelha.getTurno()))
			if (entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
				return;
		}

		// serie_ideal is bound under its own key name but compared with the SERIE column of
		// LY_SERIE.
		String query = 
			" SELECT DISTINCT 1 FROM LY_SERIE WHERE  LY_SERIE.CURRICULO = :curriculo  AND  LY_SERIE.SERIE = :serie_ideal  AND  LY_SERIE.TURNO = :turno  AND  LY_SERIE.CURSO = :curso ";

		Map<String,Object> params = new HashMap<String,Object>();

		params.put("curriculo",entidadeNova.getCurriculo());
		params.put("serie_ideal",entidadeNova.getSerie_ideal());
		params.put("turno",entidadeNova.getTurno());
		params.put("curso",entidadeNova.getCurso());

		if (!getRepositorio().existeRegistroSql(query.toString(),params)) {

			// This key is shared with the serie_prereq check, so the message does not say which of
			// the two series was missing.
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro." +operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.serie.associado.a.gradeeletivas"));
		}

	}

}

/**
 * The same kind of check as for serie_ideal, but for serie_prereq. Both look in LY_SERIE with the
 * same curriculo, turno and curso, so a row that sets both series needs both to exist there.
 */
protected void validarForeignKeyFkLyGradeSeriePreLySerie(Ly_grade_eletivas entidadeVelha, Ly_grade_eletivas entidadeNova, OperacaoDAO operacao) {

	if ((operacao == OperacaoDAO.INSERCAO) ||
		(operacao == OperacaoDAO.ALTERACAO)) {

		// serie_prereq is tested first here, unlike the other checks, which start with curriculo.
		// The order only decides which null ends the method; the result is the same.
		if (entidadeNova.getSerie_prereq() == null) {
			return;
		}
		if (entidadeNova.getCurriculo() == null) {
			return;
		}
		if (entidadeNova.getTurno() == null) {
			return;
		}
		if (entidadeNova.getCurso() == null) {
			return;
		}

		if (operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getSerie_prereq().equals(entidadeVelha.getSerie_prereq()))
			if (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()))
			if (entidadeNova.getTurno().equals(entidadeVelha.getTurno()))
			if (entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
				return;
		}

		// Same table and matching columns as the serie_ideal query; only the value bound to SERIE
		// differs.
		String query = 
			" SELECT DISTINCT 1 FROM LY_SERIE WHERE  LY_SERIE.SERIE = :serie_prereq  AND  LY_SERIE.CURRICULO = :curriculo  AND  LY_SERIE.TURNO = :turno  AND  LY_SERIE.CURSO = :curso ";

		Map<String,Object> params = new HashMap<String,Object>();

		params.put("serie_prereq",entidadeNova.getSerie_prereq());
		params.put("curriculo",entidadeNova.getCurriculo());
		params.put("turno",entidadeNova.getTurno());
		params.put("curso",entidadeNova.getCurso());

		if (!getRepositorio().existeRegistroSql(query.toString(),params)) {

			throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro." +operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.serie.associado.a.gradeeletivas"));
		}

	}

}


/**
 * Runs the four foreign key checks in a fixed order: disciplina, elective group, serie_ideal, then
 * serie_prereq. Each one throws on its own failure, so only the first missing parent is reported.
 * On delete all four return without a query.
 */
@Override
protected void validarForeignKey(Ly_grade_eletivas entidadeVelha, Ly_grade_eletivas entidadeNova, OperacaoDAO operacao) {

	validarForeignKeyFkLyGradeGrupoDisLyDisci(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyGradeGrupoDisLyGrupo(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyGradeSerieIdeLySerie(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyGradeSeriePreLySerie(entidadeVelha, entidadeNova, operacao);

}


/**
 * Runs only on delete and refuses it while LY_GRA_ELET_ANO_PER still has a row with the same five
 * code values as the stored row. All five values come from entidadeVelha, so that entity must be
 * non-null on delete.
 */
protected void validarReferenceFkLyGradeEletLyGrade(Ly_grade_eletivas entidadeVelha, Ly_grade_eletivas entidadeNova, OperacaoDAO operacao) {

	if (operacao == OperacaoDAO.REMOCAO) {
		// The query matches on exactly the five columns that validarNull requires, which identify
		// the row here.
		String query = 
			" SELECT DISTINCT 1 FROM LY_GRA_ELET_ANO_PER WHERE  LY_GRA_ELET_ANO_PER.GRUPO_DISC = :grupo_disc  AND  LY_GRA_ELET_ANO_PER.TURNO = :turno  AND  LY_GRA_ELET_ANO_PER.CURRICULO = :curriculo  AND  LY_GRA_ELET_ANO_PER.DISCIPLINA = :disciplina  AND  LY_GRA_ELET_ANO_PER.CURSO = :curso ";

		Map<String,Object> params = new HashMap<String,Object>();

		// entidadeNova is never read by this method.
		params.put("grupo_disc",entidadeVelha.getGrupo_disc());
		params.put("turno",entidadeVelha.getTurno());
		params.put("curriculo",entidadeVelha.getCurriculo());
		params.put("disciplina",entidadeVelha.getDisciplina());
		params.put("curso",entidadeVelha.getCurso());

		// Here finding a row is the failure, the reverse of the foreign key checks, which fail
		// when no row is found.
		if (getRepositorio().existeRegistroSql(query.toString(),params)) {

			// For a delete, the built key matches the remocao entry in getErrorMessage when
			// operacao.toString() lowercases to remocao.
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_eletivas.cadastro." +operacao.toString().toLowerCase() + ".nao.permitida.existe.gradeeletivas.associado.a.graeletanoper"));
		}

	}

}


/**
 * Delegates to the single reference check for LY_GRA_ELET_ANO_PER, which does nothing on insert or
 * update.
 */
@Override
protected void validarReferencias(Ly_grade_eletivas entidadeVelha, Ly_grade_eletivas entidadeNova, OperacaoDAO operacao) {

	validarReferenceFkLyGradeEletLyGrade(entidadeVelha, entidadeNova, operacao);

}


/**
 * Calls the procedure a_APrI_LY_GRADE_ELETIVAS with the row being inserted and copies every
 * returned value back onto the entity. Returns null without calling anything when existeEP returns
 * false for that name; otherwise returns the string the procedure leaves in position 1.
 */
@Override
protected String executePrI(Ly_grade_eletivas entidade) {

	if (!existeEP("a_APrI_LY_GRADE_ELETIVAS"))
		return null;

	// The connection comes from the repository and is not closed here. Only the statement is
	// closed, by the try-with-resources block.
	Connection conn = getRepositorio().getConnection();
	String erro = "";

	// The 26 positions are the returned string at 1, then the columns at 2 to 26 in
	// getDefinicaoColunas order.
	try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRADE_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

		// Position 1 goes in as null and is registered below as an output, so it only carries a
		// string back from the procedure.
		stmt.setString(1, null);
		stmt.setString(2, entidade.getCurso());
		stmt.setString(3, entidade.getTurno());
		stmt.setString(4, entidade.getCurriculo());
		stmt.setString(5, entidade.getGrupo_disc());
		stmt.setString(6, entidade.getDisciplina());
		// A Short is sent as a scale-0 BigDecimal, so serie_prereq 3 becomes BigDecimal 3, and a
		// null Short is sent as SQL NULL.
		stmt.setBigDecimal(7, entidade.getSerie_prereq() != null ? new BigDecimal(entidade.getSerie_prereq().shortValue()) : null);
		stmt.setBigDecimal(8, entidade.getSerie_ideal() != null ? new BigDecimal(entidade.getSerie_ideal().shortValue()) : null);
		stmt.setString(9, entidade.getRetem_serie());
		stmt.setString(10, entidade.getFormula_prereq());
		stmt.setString(11, entidade.getFormula_equiv());
		stmt.setBigDecimal(12, entidade.getMax_matr_aprov() != null ? new BigDecimal(entidade.getMax_matr_aprov().shortValue()) : null);
		stmt.setBigDecimal(13, entidade.getAulas_semanais());
		stmt.setBigDecimal(14, entidade.getAulas_sem_aula());
		stmt.setBigDecimal(15, entidade.getAulas_sem_lab());
		stmt.setBigDecimal(16, entidade.getAulas_sem_ativ());
		stmt.setString(17, entidade.getFl_field_01());
		stmt.setString(18, entidade.getFl_field_02());
		stmt.setString(19, entidade.getFl_field_03());
		stmt.setString(20, entidade.getFl_field_04());
		stmt.setString(21, entidade.getFl_field_05());
		stmt.setString(22, entidade.getFl_field_06());
		stmt.setString(23, entidade.getFl_field_07());
		stmt.setString(24, entidade.getFl_field_08());
		stmt.setString(25, entidade.getFl_field_09());
		stmt.setString(26, entidade.getFl_field_10());

		// Every position is registered as an output, with a type that matches its input: VARCHAR
		// for text, CHAR for retem_serie, NUMERIC for the Short columns and DECIMAL for the
		// decimals. Registration must happen before execute so the values can be read afterwards.
		stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
		stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
		stmt.registerOutParameter(9, java.sql.Types.CHAR);
		stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
		stmt.registerOutParameter(13, java.sql.Types.DECIMAL);
		stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
		stmt.registerOutParameter(15, java.sql.Types.DECIMAL);
		stmt.registerOutParameter(16, java.sql.Types.DECIMAL);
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

		stmt.execute();

		// The values read back overwrite every field of the entity, including ones the procedure
		// left unchanged. Any field the procedure sets to NULL therefore becomes null on the
		// entity.
		erro = stmt.getString(1);
		entidade.setCurso(stmt.getString(2));
		entidade.setTurno(stmt.getString(3));
		entidade.setCurriculo(stmt.getString(4));
		entidade.setGrupo_disc(stmt.getString(5));
		entidade.setDisciplina(stmt.getString(6));
		// getObject is checked before getShort, so serie_prereq, serie_ideal and max_matr_aprov
		// come back from the procedure as null.
		entidade.setSerie_prereq(stmt.getObject(7) == null ? null : stmt.getShort(7));
		entidade.setSerie_ideal(stmt.getObject(8) == null ? null : stmt.getShort(8));
		entidade.setRetem_serie(stmt.getString(9));
		entidade.setFormula_prereq(stmt.getString(10));
		entidade.setFormula_equiv(stmt.getString(11));
		entidade.setMax_matr_aprov(stmt.getObject(12) == null ? null : stmt.getShort(12));
		// getBigDecimal returns null for SQL NULL, so the decimal columns need no extra test.
		entidade.setAulas_semanais(stmt.getBigDecimal(13));
		entidade.setAulas_sem_aula(stmt.getBigDecimal(14));
		entidade.setAulas_sem_lab(stmt.getBigDecimal(15));
		entidade.setAulas_sem_ativ(stmt.getBigDecimal(16));
		entidade.setFl_field_01(stmt.getString(17));
		entidade.setFl_field_02(stmt.getString(18));
		entidade.setFl_field_03(stmt.getString(19));
		entidade.setFl_field_04(stmt.getString(20));
		entidade.setFl_field_05(stmt.getString(21));
		entidade.setFl_field_06(stmt.getString(22));
		entidade.setFl_field_07(stmt.getString(23));
		entidade.setFl_field_08(stmt.getString(24));
		entidade.setFl_field_09(stmt.getString(25));
		entidade.setFl_field_10(stmt.getString(26));

		// The result is whatever the procedure put in position 1, which may be null.
		return erro;
	
	} catch (SQLException e) {
		// Both branches rethrow the SQL message as TechneApplicationException. That exception must
		// be unchecked, since the method declares no throws clause, and only the message text is
		// passed on.
		if (e.getErrorCode() > 50000)
			throw new TechneApplicationException(e.getMessage());
		else	
			throw new TechneApplicationException(e.getMessage());
	}
	
}

/**
 * Calls a_APoI_LY_GRADE_ELETIVAS with the same 26 inputs as executePrI. Only position 1 is an
 * output, so this call never changes the entity and returns only the procedure's string, or null
 * when existeEP returns false.
 */
@Override
protected String executePoI(Ly_grade_eletivas entidade) {

	if (!existeEP("a_APoI_LY_GRADE_ELETIVAS"))
		return null;

	Connection conn = getRepositorio().getConnection();
	String erro = "";

	try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRADE_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

		// Parameters are set exactly as in executePrI, so both insert procedures receive the same
		// values for the same entity.
		stmt.setString(1, null);
		stmt.setString(2, entidade.getCurso());
		stmt.setString(3, entidade.getTurno());
		stmt.setString(4, entidade.getCurriculo());
		stmt.setString(5, entidade.getGrupo_disc());
		stmt.setString(6, entidade.getDisciplina());
		stmt.setBigDecimal(7, entidade.getSerie_prereq() != null ? new BigDecimal(entidade.getSerie_prereq().shortValue()) : null);
		stmt.setBigDecimal(8, entidade.getSerie_ideal() != null ? new BigDecimal(entidade.getSerie_ideal().shortValue()) : null);
		stmt.setString(9, entidade.getRetem_serie());
		stmt.setString(10, entidade.getFormula_prereq());
		stmt.setString(11, entidade.getFormula_equiv());
		stmt.setBigDecimal(12, entidade.getMax_matr_aprov() != null ? new BigDecimal(entidade.getMax_matr_aprov().shortValue()) : null);
		stmt.setBigDecimal(13, entidade.getAulas_semanais());
		stmt.setBigDecimal(14, entidade.getAulas_sem_aula());
		stmt.setBigDecimal(15, entidade.getAulas_sem_lab());
		stmt.setBigDecimal(16, entidade.getAulas_sem_ativ());
		stmt.setString(17, entidade.getFl_field_01());
		stmt.setString(18, entidade.getFl_field_02());
		stmt.setString(19, entidade.getFl_field_03());
		stmt.setString(20, entidade.getFl_field_04());
		stmt.setString(21, entidade.getFl_field_05());
		stmt.setString(22, entidade.getFl_field_06());
		stmt.setString(23, entidade.getFl_field_07());
		stmt.setString(24, entidade.getFl_field_08());
		stmt.setString(25, entidade.getFl_field_09());
		stmt.setString(26, entidade.getFl_field_10());

		// Positions that are not registered stay input-only, so the procedure cannot send new
		// column values back through them.
		stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

		stmt.execute();

		erro = stmt.getString(1);

		// The string is returned as read, whether or not it is null.
		return erro;
	
	} catch (SQLException e) {
		// As in executePrI, any SQLException is turned into TechneApplicationException carrying
		// only its message.
		if (e.getErrorCode() > 50000)
			throw new TechneApplicationException(e.getMessage());
		else	
			throw new TechneApplicationException(e.getMessage());
	}
}

/**
 * Calls a_APrU_LY_GRADE_ELETIVAS with 51 parameters: the returned string, the stored row at 2 to
 * 26, then the new row at 27 to 51. The method takes the new entity first, but the procedure
 * receives the old row first. Only positions 1 and 27 to 51 are outputs, so the procedure can
 * change entidadeNova while entidadeVelha stays as passed.
 */
@Override
protected String executePrU(Ly_grade_eletivas entidadeNova, Ly_grade_eletivas entidadeVelha) {

	if (!existeEP("a_APrU_LY_GRADE_ELETIVAS"))
		return null;

	Connection conn = getRepositorio().getConnection();
	String erro = "";

	try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRADE_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

		// Positions 2 to 26 hold the old values in the same column order as executePrI.
		stmt.setString(1, null);
		stmt.setString(2, entidadeVelha.getCurso());
		stmt.setString(3, entidadeVelha.getTurno());
		stmt.setString(4, entidadeVelha.getCurriculo());
		stmt.setString(5, entidadeVelha.getGrupo_disc());
		stmt.setString(6, entidadeVelha.getDisciplina());
		stmt.setBigDecimal(7, entidadeVelha.getSerie_prereq() != null ? new BigDecimal(entidadeVelha.getSerie_prereq().shortValue()) : null);
		stmt.setBigDecimal(8, entidadeVelha.getSerie_ideal() != null ? new BigDecimal(entidadeVelha.getSerie_ideal().shortValue()) : null);
		stmt.setString(9, entidadeVelha.getRetem_serie());
		stmt.setString(10, entidadeVelha.getFormula_prereq());
		stmt.setString(11, entidadeVelha.getFormula_equiv());
		stmt.setBigDecimal(12, entidadeVelha.getMax_matr_aprov() != null ? new BigDecimal(entidadeVelha.getMax_matr_aprov().shortValue()) : null);
		stmt.setBigDecimal(13, entidadeVelha.getAulas_semanais());
		stmt.setBigDecimal(14, entidadeVelha.getAulas_sem_aula());
		stmt.setBigDecimal(15, entidadeVelha.getAulas_sem_lab());
		stmt.setBigDecimal(16, entidadeVelha.getAulas_sem_ativ());
		stmt.setString(17, entidadeVelha.getFl_field_01());
		stmt.setString(18, entidadeVelha.getFl_field_02());
		stmt.setString(19, entidadeVelha.getFl_field_03());
		stmt.setString(20, entidadeVelha.getFl_field_04());
		stmt.setString(21, entidadeVelha.getFl_field_05());
		stmt.setString(22, entidadeVelha.getFl_field_06());
		stmt.setString(23, entidadeVelha.getFl_field_07());
		stmt.setString(24, entidadeVelha.getFl_field_08());
		stmt.setString(25, entidadeVelha.getFl_field_09());
		stmt.setString(26, entidadeVelha.getFl_field_10());
		// Positions 27 to 51 repeat that order for the new values, so position n plus 25 is the
		// new value of the column at n; for example, curso is 2 for the old value and 27 for the
		// new one.
		stmt.setString(27, entidadeNova.getCurso());
		stmt.setString(28, entidadeNova.getTurno());
		stmt.setString(29, entidadeNova.getCurriculo());
		stmt.setString(30, entidadeNova.getGrupo_disc());
		stmt.setString(31, entidadeNova.getDisciplina());
		stmt.setBigDecimal(32, entidadeNova.getSerie_prereq() != null ? new BigDecimal(entidadeNova.getSerie_prereq().shortValue()) : null);
		stmt.setBigDecimal(33, entidadeNova.getSerie_ideal() != null ? new BigDecimal(entidadeNova.getSerie_ideal().shortValue()) : null);
		stmt.setString(34, entidadeNova.getRetem_serie());
		stmt.setString(35, entidadeNova.getFormula_prereq());
		stmt.setString(36, entidadeNova.getFormula_equiv());
		stmt.setBigDecimal(37, entidadeNova.getMax_matr_aprov() != null ? new BigDecimal(entidadeNova.getMax_matr_aprov().shortValue()) : null);
		stmt.setBigDecimal(38, entidadeNova.getAulas_semanais());
		stmt.setBigDecimal(39, entidadeNova.getAulas_sem_aula());
		stmt.setBigDecimal(40, entidadeNova.getAulas_sem_lab());
		stmt.setBigDecimal(41, entidadeNova.getAulas_sem_ativ());
		stmt.setString(42, entidadeNova.getFl_field_01());
		stmt.setString(43, entidadeNova.getFl_field_02());
		stmt.setString(44, entidadeNova.getFl_field_03());
		stmt.setString(45, entidadeNova.getFl_field_04());
		stmt.setString(46, entidadeNova.getFl_field_05());
		stmt.setString(47, entidadeNova.getFl_field_06());
		stmt.setString(48, entidadeNova.getFl_field_07());
		stmt.setString(49, entidadeNova.getFl_field_08());
		stmt.setString(50, entidadeNova.getFl_field_09());
		stmt.setString(51, entidadeNova.getFl_field_10());

		// Outputs skip 2 to 26, so the old values are inputs only and are never read back.
		stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(32, java.sql.Types.NUMERIC);
		stmt.registerOutParameter(33, java.sql.Types.NUMERIC);
		stmt.registerOutParameter(34, java.sql.Types.CHAR);
		stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(37, java.sql.Types.NUMERIC);
		stmt.registerOutParameter(38, java.sql.Types.DECIMAL);
		stmt.registerOutParameter(39, java.sql.Types.DECIMAL);
		stmt.registerOutParameter(40, java.sql.Types.DECIMAL);
		stmt.registerOutParameter(41, java.sql.Types.DECIMAL);
		stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(44, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(45, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(51, java.sql.Types.VARCHAR);

		stmt.execute();

		erro = stmt.getString(1);
		// Each read replaces the value the caller put on entidadeNova with the procedure's value,
		// including nulls.
		entidadeNova.setCurso(stmt.getString(27));
		entidadeNova.setTurno(stmt.getString(28));
		entidadeNova.setCurriculo(stmt.getString(29));
		entidadeNova.setGrupo_disc(stmt.getString(30));
		entidadeNova.setDisciplina(stmt.getString(31));
		// getObject is tested first because getShort returns 0 for SQL NULL, which would otherwise
		// turn a missing series into 0.
		entidadeNova.setSerie_prereq(stmt.getObject(32) == null ? null : stmt.getShort(32));
		entidadeNova.setSerie_ideal(stmt.getObject(33) == null ? null : stmt.getShort(33));
		entidadeNova.setRetem_serie(stmt.getString(34));
		entidadeNova.setFormula_prereq(stmt.getString(35));
		entidadeNova.setFormula_equiv(stmt.getString(36));
		entidadeNova.setMax_matr_aprov(stmt.getObject(37) == null ? null : stmt.getShort(37));
		// getBigDecimal already returns null for SQL NULL, so these reads need no test.
		entidadeNova.setAulas_semanais(stmt.getBigDecimal(38));
		entidadeNova.setAulas_sem_aula(stmt.getBigDecimal(39));
		entidadeNova.setAulas_sem_lab(stmt.getBigDecimal(40));
		entidadeNova.setAulas_sem_ativ(stmt.getBigDecimal(41));
		entidadeNova.setFl_field_01(stmt.getString(42));
		entidadeNova.setFl_field_02(stmt.getString(43));
		entidadeNova.setFl_field_03(stmt.getString(44));
		entidadeNova.setFl_field_04(stmt.getString(45));
		entidadeNova.setFl_field_05(stmt.getString(46));
		entidadeNova.setFl_field_06(stmt.getString(47));
		entidadeNova.setFl_field_07(stmt.getString(48));
		entidadeNova.setFl_field_08(stmt.getString(49));
		entidadeNova.setFl_field_09(stmt.getString(50));
		entidadeNova.setFl_field_10(stmt.getString(51));

		// Only the string is returned; changes made by the procedure reach the caller through
		// entidadeNova.
		return erro;
	
	} catch (SQLException e) {
		// Any SQLException becomes TechneApplicationException with the driver's message.
		if (e.getErrorCode() > 50000)
			throw new TechneApplicationException(e.getMessage());
		else	
			throw new TechneApplicationException(e.getMessage());
	}
	
}

/**
 * Calls a_APoU_LY_GRADE_ELETIVAS with the same 51 inputs as executePrU, old row first, but reads
 * back only the returned string, so neither entity is changed.
 */
@Override
protected String executePoU(Ly_grade_eletivas entidadeNova, Ly_grade_eletivas entidadeVelha) {

	if (!existeEP("a_APoU_LY_GRADE_ELETIVAS"))
		return null;

	Connection conn = getRepositorio().getConnection();
	String erro = "";

	try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRADE_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

		// Parameter layout is identical to executePrU: the returned string, then 25 old values,
		// then 25 new values.
		stmt.setString(1, null);
		stmt.setString(2, entidadeVelha.getCurso());
		stmt.setString(3, entidadeVelha.getTurno());
		stmt.setString(4, entidadeVelha.getCurriculo());
		stmt.setString(5, entidadeVelha.getGrupo_disc());
		stmt.setString(6, entidadeVelha.getDisciplina());
		stmt.setBigDecimal(7, entidadeVelha.getSerie_prereq() != null ? new BigDecimal(entidadeVelha.getSerie_prereq().shortValue()) : null);
		stmt.setBigDecimal(8, entidadeVelha.getSerie_ideal() != null ? new BigDecimal(entidadeVelha.getSerie_ideal().shortValue()) : null);
		stmt.setString(9, entidadeVelha.getRetem_serie());
		stmt.setString(10, entidadeVelha.getFormula_prereq());
		stmt.setString(11, entidadeVelha.getFormula_equiv());
		stmt.setBigDecimal(12, entidadeVelha.getMax_matr_aprov() != null ? new BigDecimal(entidadeVelha.getMax_matr_aprov().shortValue()) : null);
		stmt.setBigDecimal(13, entidadeVelha.getAulas_semanais());
		stmt.setBigDecimal(14, entidadeVelha.getAulas_sem_aula());
		stmt.setBigDecimal(15, entidadeVelha.getAulas_sem_lab());
		stmt.setBigDecimal(16, entidadeVelha.getAulas_sem_ativ());
		stmt.setString(17, entidadeVelha.getFl_field_01());
		stmt.setString(18, entidadeVelha.getFl_field_02());
		stmt.setString(19, entidadeVelha.getFl_field_03());
		stmt.setString(20, entidadeVelha.getFl_field_04());
		stmt.setString(21, entidadeVelha.getFl_field_05());
		stmt.setString(22, entidadeVelha.getFl_field_06());
		stmt.setString(23, entidadeVelha.getFl_field_07());
		stmt.setString(24, entidadeVelha.getFl_field_08());
		stmt.setString(25, entidadeVelha.getFl_field_09());
		stmt.setString(26, entidadeVelha.getFl_field_10());
		stmt.setString(27, entidadeNova.getCurso());
		stmt.setString(28, entidadeNova.getTurno());
		stmt.setString(29, entidadeNova.getCurriculo());
		stmt.setString(30, entidadeNova.getGrupo_disc());
		stmt.setString(31, entidadeNova.getDisciplina());
		stmt.setBigDecimal(32, entidadeNova.getSerie_prereq() != null ? new BigDecimal(entidadeNova.getSerie_prereq().shortValue()) : null);
		stmt.setBigDecimal(33, entidadeNova.getSerie_ideal() != null ? new BigDecimal(entidadeNova.getSerie_ideal().shortValue()) : null);
		stmt.setString(34, entidadeNova.getRetem_serie());
		stmt.setString(35, entidadeNova.getFormula_prereq());
		stmt.setString(36, entidadeNova.getFormula_equiv());
		stmt.setBigDecimal(37, entidadeNova.getMax_matr_aprov() != null ? new BigDecimal(entidadeNova.getMax_matr_aprov().shortValue()) : null);
		stmt.setBigDecimal(38, entidadeNova.getAulas_semanais());
		stmt.setBigDecimal(39, entidadeNova.getAulas_sem_aula());
		stmt.setBigDecimal(40, entidadeNova.getAulas_sem_lab());
		stmt.setBigDecimal(41, entidadeNova.getAulas_sem_ativ());
		stmt.setString(42, entidadeNova.getFl_field_01());
		stmt.setString(43, entidadeNova.getFl_field_02());
		stmt.setString(44, entidadeNova.getFl_field_03());
		stmt.setString(45, entidadeNova.getFl_field_04());
		stmt.setString(46, entidadeNova.getFl_field_05());
		stmt.setString(47, entidadeNova.getFl_field_06());
		stmt.setString(48, entidadeNova.getFl_field_07());
		stmt.setString(49, entidadeNova.getFl_field_08());
		stmt.setString(50, entidadeNova.getFl_field_09());
		stmt.setString(51, entidadeNova.getFl_field_10());

		// Only position 1 is an output, so positions 2 to 51 are inputs here.
		stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

		stmt.execute();

		erro = stmt.getString(1);

		return erro;
	
	} catch (SQLException e) {
		// Failures are reported the same way as in the other procedure calls.
		if (e.getErrorCode() > 50000)
			throw new TechneApplicationException(e.getMessage());
		else	
			throw new TechneApplicationException(e.getMessage());
	}
}

/**
 * Calls a_APrD_LY_GRADE_ELETIVAS with the row being deleted and copies every returned value back
 * onto the entity, using the same 26-parameter layout and read-back as executePrI. Returns null
 * without a call when existeEP returns false.
 */
@Override
protected String executePrD(Ly_grade_eletivas entidade) {

	if (!existeEP("a_APrD_LY_GRADE_ELETIVAS"))
		return null;

	Connection conn = getRepositorio().getConnection();
	String erro = "";

	try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRADE_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

		stmt.setString(1, null);
		stmt.setString(2, entidade.getCurso());
		stmt.setString(3, entidade.getTurno());
		stmt.setString(4, entidade.getCurriculo());
		stmt.setString(5, entidade.getGrupo_disc());
		stmt.setString(6, entidade.getDisciplina());
		stmt.setBigDecimal(7, entidade.getSerie_prereq() != null ? new BigDecimal(entidade.getSerie_prereq().shortValue()) : null);
		stmt.setBigDecimal(8, entidade.getSerie_ideal() != null ? new BigDecimal(entidade.getSerie_ideal().shortValue()) : null);
		stmt.setString(9, entidade.getRetem_serie());
		stmt.setString(10, entidade.getFormula_prereq());
		stmt.setString(11, entidade.getFormula_equiv());
		stmt.setBigDecimal(12, entidade.getMax_matr_aprov() != null ? new BigDecimal(entidade.getMax_matr_aprov().shortValue()) : null);
		stmt.setBigDecimal(13, entidade.getAulas_semanais());
		stmt.setBigDecimal(14, entidade.getAulas_sem_aula());
		stmt.setBigDecimal(15, entidade.getAulas_sem_lab());
		stmt.setBigDecimal(16, entidade.getAulas_sem_ativ());
		stmt.setString(17, entidade.getFl_field_01());
		stmt.setString(18, entidade.getFl_field_02());
		stmt.setString(19, entidade.getFl_field_03());
		stmt.setString(20, entidade.getFl_field_04());
		stmt.setString(21, entidade.getFl_field_05());
		stmt.setString(22, entidade.getFl_field_06());
		stmt.setString(23, entidade.getFl_field_07());
		stmt.setString(24, entidade.getFl_field_08());
		stmt.setString(25, entidade.getFl_field_09());
		stmt.setString(26, entidade.getFl_field_10());

		// As in executePrI, all 26 positions are outputs, so every column of the entity can be
		// replaced by the procedure.
		stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
		stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
		stmt.registerOutParameter(9, java.sql.Types.CHAR);
		stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
		stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
		stmt.registerOutParameter(13, java.sql.Types.DECIMAL);
		stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
		stmt.registerOutParameter(15, java.sql.Types.DECIMAL);
		stmt.registerOutParameter(16, java.sql.Types.DECIMAL);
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

		stmt.execute();

		// After execute, the entity holds the procedure's values rather than the ones it was
		// called with, including any nulls.
		erro = stmt.getString(1);
		entidade.setCurso(stmt.getString(2));
		entidade.setTurno(stmt.getString(3));
		entidade.setCurriculo(stmt.getString(4));
		entidade.setGrupo_disc(stmt.getString(5));
		entidade.setDisciplina(stmt.getString(6));
		// As in the other read-backs, testing getObject first keeps SQL NULL from becoming 0 in
		// the three Short columns.
		entidade.setSerie_prereq(stmt.getObject(7) == null ? null : stmt.getShort(7));
		entidade.setSerie_ideal(stmt.getObject(8) == null ? null : stmt.getShort(8));
		entidade.setRetem_serie(stmt.getString(9));
		entidade.setFormula_prereq(stmt.getString(10));
		entidade.setFormula_equiv(stmt.getString(11));
		entidade.setMax_matr_aprov(stmt.getObject(12) == null ? null : stmt.getShort(12));
		entidade.setAulas_semanais(stmt.getBigDecimal(13));
		entidade.setAulas_sem_aula(stmt.getBigDecimal(14));
		entidade.setAulas_sem_lab(stmt.getBigDecimal(15));
		entidade.setAulas_sem_ativ(stmt.getBigDecimal(16));
		entidade.setFl_field_01(stmt.getString(17));
		entidade.setFl_field_02(stmt.getString(18));
		entidade.setFl_field_03(stmt.getString(19));
		entidade.setFl_field_04(stmt.getString(20));
		entidade.setFl_field_05(stmt.getString(21));
		entidade.setFl_field_06(stmt.getString(22));
		entidade.setFl_field_07(stmt.getString(23));
		entidade.setFl_field_08(stmt.getString(24));
		entidade.setFl_field_09(stmt.getString(25));
		entidade.setFl_field_10(stmt.getString(26));

		// The returned string is position 1 as the procedure left it, possibly null.
		return erro;
	
	} catch (SQLException e) {
		if (e.getErrorCode() > 50000)
			throw new TechneApplicationException(e.getMessage());
		else	
			throw new TechneApplicationException(e.getMessage());
	}
	
}

/**
 * Calls a_APoD_LY_GRADE_ELETIVAS with the deleted row's values and returns only the procedure's
 * string. The entity is not changed, and null is returned when existeEP returns false.
 */
@Override
protected String executePoD(Ly_grade_eletivas entidade) {

	if (!existeEP("a_APoD_LY_GRADE_ELETIVAS"))
		return null;

	Connection conn = getRepositorio().getConnection();
	String erro = "";

	try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRADE_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

		stmt.setString(1, null);
		stmt.setString(2, entidade.getCurso());
		stmt.setString(3, entidade.getTurno());
		stmt.setString(4, entidade.getCurriculo());
		stmt.setString(5, entidade.getGrupo_disc());
		stmt.setString(6, entidade.getDisciplina());
		stmt.setBigDecimal(7, entidade.getSerie_prereq() != null ? new BigDecimal(entidade.getSerie_prereq().shortValue()) : null);
		stmt.setBigDecimal(8, entidade.getSerie_ideal() != null ? new BigDecimal(entidade.getSerie_ideal().shortValue()) : null);
		stmt.setString(9, entidade.getRetem_serie());
		stmt.setString(10, entidade.getFormula_prereq());
		stmt.setString(11, entidade.getFormula_equiv());
		stmt.setBigDecimal(12, entidade.getMax_matr_aprov() != null ? new BigDecimal(entidade.getMax_matr_aprov().shortValue()) : null);
		stmt.setBigDecimal(13, entidade.getAulas_semanais());
		stmt.setBigDecimal(14, entidade.getAulas_sem_aula());
		stmt.setBigDecimal(15, entidade.getAulas_sem_lab());
		stmt.setBigDecimal(16, entidade.getAulas_sem_ativ());
		stmt.setString(17, entidade.getFl_field_01());
		stmt.setString(18, entidade.getFl_field_02());
		stmt.setString(19, entidade.getFl_field_03());
		stmt.setString(20, entidade.getFl_field_04());
		stmt.setString(21, entidade.getFl_field_05());
		stmt.setString(22, entidade.getFl_field_06());
		stmt.setString(23, entidade.getFl_field_07());
		stmt.setString(24, entidade.getFl_field_08());
		stmt.setString(25, entidade.getFl_field_09());
		stmt.setString(26, entidade.getFl_field_10());

		// Only position 1 is registered, so the other 25 positions are inputs only.
		stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

		stmt.execute();

		erro = stmt.getString(1);

		return erro;
	
	} catch (SQLException e) {
		// Any SQLException is rethrown as TechneApplicationException carrying its message, as in
		// the other five procedure calls.
		if (e.getErrorCode() > 50000)
			throw new TechneApplicationException(e.getMessage());
		else	
			throw new TechneApplicationException(e.getMessage());
	}
}

}
