/*
 * Supplies the table-specific rules that the generic ServicoDAO applies to rows of
 * LY_CENTRO_DE_CUSTO: column metadata, message lookup, field validation, key checks and calls to
 * database procedures. Validation runs in layers. validarCampos checks required fields and sizes,
 * validarPrimaryKey checks key existence through the repository, and validarForeignKey runs nine
 * existence queries; every failure throws LyceumException with text from getErrorMessage. The six
 * execute methods each call one named stored procedure only when existeEP finds it. Each binds
 * every column to a numbered slot and returns the text the procedure leaves in slot 1. executePrI,
 * executePrU and executePrD also copy the procedure's output columns back into the entity, while
 * the three Po methods leave it unchanged.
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
import techne.lyceum.nucleo.tabela.Ly_centro_de_custo;

/**
 * Abstract, so it is used through a subclass. getRepositorio and existeEP are not declared here
 * and come from ServicoDAO or its supertypes. Column names, sizes and slot order are repeated by
 * hand in getDefinicaoColunas, validarTamanhoCampos and every execute method, so a column change
 * has to touch all of them together.
 */
public abstract class ServicoCentroDeCustoDAOBase extends ServicoDAO<Ly_centro_de_custo> {

	/**
	 * A plain constant. The same table name is also spelled out in all six procedure names and in
	 * every message key prefix, and none of those is built from this method, so renaming the table
	 * means editing each of them.
	 */
	public String getTabela() {
		return "LY_CENTRO_DE_CUSTO";
	}

	/**
	 * Builds a new list on every call, so a caller that edits the result does not affect later
	 * calls. Each entry is a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The entries
	 * follow the procedure slot order: the first entry is slot 2 and the thirtieth is slot 31. The
	 * sizes match the limits hard-coded in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Thirty entries are added in all: twenty named columns followed by FL_FIELD_01 to
		// FL_FIELD_10.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// CENTRO_DE_CUSTO_ID is one of the three columns validarNull requires. Its size 10 is
		// compared with the length of the value's text form, so 9999999999 (10 characters) passes
		// and 10000000000 (11 characters) is rejected.
		DataMap centro_de_custo_id = new DataMap();
		centro_de_custo_id.put("nomeColuna", "CENTRO_DE_CUSTO_ID");
		centro_de_custo_id.put("tipoColuna", "T_NUMERO");
		centro_de_custo_id.put("tamanhoColuna", 10);
		listaColunas.add(centro_de_custo_id);
		// CODIGO_LANC is required by validarNull and is also looked up in LY_COD_LANC by
		// validarForeignKeyFkLyCentrCodLancLyCodL on insert and on a changed update.
		DataMap codigo_lanc = new DataMap();
		codigo_lanc.put("nomeColuna", "CODIGO_LANC");
		codigo_lanc.put("tipoColuna", "T_CODIGO");
		codigo_lanc.put("tamanhoColuna", 20);
		listaColunas.add(codigo_lanc);
		// CURSO takes part in two foreign-key checks: on its own against LY_CURSO, and together
		// with CURRICULO and TURNO against LY_CURRICULO.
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
		// SERIE, ANO and PERIODO are the numeric columns after the id, with sizes 3, 4 and 2.
		// validarTamanhoCampos measures the toString length, so a minus sign counts: for SERIE,
		// -99 passes but -100 fails.
		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		serie.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna", 3);
		listaColunas.add(serie);
		// ANO is matched together with PERIODO against LY_PERIODO_LETIVO when both are set. For
		// size, 2024 has four characters and passes, while 20245 fails.
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_PERIODO");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);
		// DISCIPLINA is optional. When present, it must exist in LY_DISCIPLINA.DISCIPLINA on
		// insert or on an update that changes it.
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		// FACULDADE is checked against LY_UNIDADE_ENSINO.UNIDADE_ENS, not against a table with its
		// own name, and its failure messages use the unidadeensino keys.
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);
		// CENTRO_DE_CUSTO is the third required column in validarNull, with room for 50
		// characters.
		DataMap centro_de_custo = new DataMap();
		centro_de_custo.put("nomeColuna", "CENTRO_DE_CUSTO");
		centro_de_custo.put("tipoColuna", "T_ALFAMEDIUM");
		centro_de_custo.put("tamanhoColuna", 50);
		listaColunas.add(centro_de_custo);
		DataMap natureza = new DataMap();
		natureza.put("nomeColuna", "NATUREZA");
		natureza.put("tipoColuna", "T_ALFAMEDIUM");
		natureza.put("tamanhoColuna", 50);
		listaColunas.add(natureza);
		// TIPO_DOC and TURMA have size rules but no foreign-key check in this class.
		DataMap tipo_doc = new DataMap();
		tipo_doc.put("nomeColuna", "TIPO_DOC");
		tipo_doc.put("tipoColuna", "T_CODIGO");
		tipo_doc.put("tamanhoColuna", 20);
		listaColunas.add(tipo_doc);
		// GRUPO_ALUNO is compared with the GRUPO column of LY_GRUPO_ALUNO, whose name differs from
		// this column's name.
		DataMap grupo_aluno = new DataMap();
		grupo_aluno.put("nomeColuna", "GRUPO_ALUNO");
		grupo_aluno.put("tipoColuna", "T_CODIGO");
		grupo_aluno.put("tamanhoColuna", 20);
		listaColunas.add(grupo_aluno);
		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);
		DataMap unidade_fis = new DataMap();
		unidade_fis.put("nomeColuna", "UNIDADE_FIS");
		unidade_fis.put("tipoColuna", "T_CODIGO");
		unidade_fis.put("tamanhoColuna", 20);
		listaColunas.add(unidade_fis);
		// LOCAL_ORIGEM and MOTIVO_DEVOLUCAO are the only entries whose tipoColuna is the literal
		// varchar rather than a T_ name. Code that switches on tipoColuna sees both forms.
		DataMap local_origem = new DataMap();
		local_origem.put("nomeColuna", "LOCAL_ORIGEM");
		local_origem.put("tipoColuna", "varchar");
		local_origem.put("tamanhoColuna", 40);
		listaColunas.add(local_origem);
		DataMap motivo_devolucao = new DataMap();
		motivo_devolucao.put("nomeColuna", "MOTIVO_DEVOLUCAO");
		motivo_devolucao.put("tipoColuna", "varchar");
		motivo_devolucao.put("tamanhoColuna", 40);
		listaColunas.add(motivo_devolucao);
		// NIVEL_PRESENCA has the smallest text limit of the list, 15 characters, enforced by
		// validarTamanhoCampos.
		DataMap nivel_presenca = new DataMap();
		nivel_presenca.put("nomeColuna", "NIVEL_PRESENCA");
		nivel_presenca.put("tipoColuna", "T_ALFASMALL");
		nivel_presenca.put("tamanhoColuna", 15);
		listaColunas.add(nivel_presenca);
		// TIPO_BOLSA is checked against LY_TIPO_BOLSA by the first foreign-key helper.
		DataMap tipo_bolsa = new DataMap();
		tipo_bolsa.put("nomeColuna", "TIPO_BOLSA");
		tipo_bolsa.put("tipoColuna", "T_CODIGO");
		tipo_bolsa.put("tamanhoColuna", 20);
		listaColunas.add(tipo_bolsa);
		// FL_FIELD_01 to FL_FIELD_10 are free text of up to 2000 characters each. None is required
		// and none is foreign-key checked.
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
		// The caller receives the list in the exact order the entries were added.
		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps. If MensagemLyceum.get returns something other than the
	 * key itself, that text is returned; otherwise the built-in Portuguese fallback for the key is
	 * used. Keys that match no branch come back unchanged, so a misspelled or newly built key
	 * shows up as its raw text instead of failing. Matching calls equals on chave, so chave must
	 * not be null.
	 */
	public String getErrorMessage(String chave) {
		// Keys follow lyceum.ly_centro_de_custo.cadastro. plus a suffix. The campo ...
		// nao.informado form exists only for the three columns validarNull checks.
		if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.campo.centro_de_custo_id.nao.informado")) {
			// On a hit MensagemLyceum.get is called twice, once to compare and once to return. A
			// result equal to the key is treated as no translation, which selects the fallback
			// text on the next line.
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Campo centro_de_custo_id não informado.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.centro_de_custo_id.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo centro_de_custo_id não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.campo.codigo_lanc.nao.informado")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Campo codigo_lanc não informado.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.codigo_lanc.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo codigo_lanc não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.curso.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo curso não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.turno.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo turno não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo curriculo não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.serie.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo serie não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.ano.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo ano não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo periodo não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo disciplina não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo faculdade não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.campo.centro_de_custo.nao.informado")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Campo centro_de_custo não informado.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.centro_de_custo.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo centro_de_custo não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.natureza.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo natureza não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.tipo_doc.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_doc não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.grupo_aluno.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo grupo_aluno não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.turma.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo turma não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.unidade_fis.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo unidade_fis não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.local_origem.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo local_origem não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.motivo_devolucao.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo motivo_devolucao não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.nivel_presenca.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo nivel_presenca não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.tipo_bolsa.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_bolsa não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_01 não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_02 não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_03 não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_04 não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_05 não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_06 não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_07 não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_08 não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_09 não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_10 não permitido.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.centrodecusto.nao.cadastrado")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "CentroDeCusto não cadastrado.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.centrodecusto.ja.cadastrado")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "CentroDeCusto já cadastrado.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.insercao.nao.permitida.nao.existe.tipobolsa.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe TipoBolsa associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.alteracao.nao.permitida.nao.existe.tipobolsa.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe TipoBolsa associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.insercao.nao.permitida.nao.existe.grupoaluno.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe GrupoAluno associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.alteracao.nao.permitida.nao.existe.grupoaluno.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe GrupoAluno associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe UnidadeFisica associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe UnidadeFisica associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Curriculo associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Curriculo associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Curso associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Curso associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe CodLanc associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.alteracao.nao.permitida.nao.existe.codlanc.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe CodLanc associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Disciplina associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Disciplina associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe UnidadeEnsino associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe UnidadeEnsino associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe PeriodoLetivo associado a CentroDeCusto.";
		} else if ( chave.equals("lyceum.ly_centro_de_custo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.centrodecusto")) {
			if ( ! chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe PeriodoLetivo associado a CentroDeCusto.";
		}
		// Unknown keys are returned as given, with no lookup in MensagemLyceum.
		return chave;
	}

	/**
	 * Checks the three columns this table requires, in the order id, codigo_lanc, centro_de_custo,
	 * each through Validacoes.ehNullOuVazio. The first flagged column throws, so one call reports
	 * at most one missing field. entidade itself must be non-null because its getters are called
	 * directly.
	 */
	protected void validarNull(Ly_centro_de_custo entidade, boolean validaIdentity) {
		// validarCampos calls this for INSERCAO as well, so an entity without an id fails here on
		// insert.
		if (Validacoes.ehNullOuVazio(entidade.getCentro_de_custo_id()))
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.campo.centro_de_custo_id.nao.informado"));
		// An entity with a valid id but no codigo_lanc reports the codigo_lanc message and never
		// reaches the centro_de_custo check.
		if (Validacoes.ehNullOuVazio(entidade.getCodigo_lanc()))
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.campo.codigo_lanc.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getCentro_de_custo()))
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.campo.centro_de_custo.nao.informado"));
	}

	/**
	 * Enforces the sizes declared in getDefinicaoColunas. Null values are skipped, so an optional
	 * column fails only when it is present and too long. Strings are measured with String.length,
	 * which counts Java chars. Numbers are measured by the length of their toString text. Checks
	 * run in column order and the first violation throws.
	 */
	protected void validarTamanhoCampos(Ly_centro_de_custo entidade) {
		// The id is measured as text: 1234567890 is exactly 10 characters and passes, and one more
		// digit fails.
		if (entidade.getCentro_de_custo_id() != null && entidade.getCentro_de_custo_id().toString().length() > 10)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.centro_de_custo_id.nao.permitido"));
		// A 21-character codigo_lanc fails here, even though the same value would also fail the
		// LY_COD_LANC lookup later.
		if (entidade.getCodigo_lanc() != null && entidade.getCodigo_lanc().length() > 20)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.codigo_lanc.nao.permitido"));
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.curso.nao.permitido"));
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.turno.nao.permitido"));
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.curriculo.nao.permitido"));
		// SERIE limit 3: 999 and -99 pass, while 1000 and -100 fail, because the sign is part of
		// toString.
		if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.serie.nao.permitido"));
		// ANO limit 4: any year from 1000 to 9999 passes, and -999 passes too since it is four
		// characters.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.ano.nao.permitido"));
		// PERIODO limit 2: 1 to 99 pass, and 100 would fail.
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.periodo.nao.permitido"));
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.disciplina.nao.permitido"));
		if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.faculdade.nao.permitido"));
		// centro_de_custo is both required and limited to 50 characters. A null value is stopped
		// earlier by validarNull, so this check only sees present values.
		if (entidade.getCentro_de_custo() != null && entidade.getCentro_de_custo().length() > 50)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.centro_de_custo.nao.permitido"));
		if (entidade.getNatureza() != null && entidade.getNatureza().length() > 50)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.natureza.nao.permitido"));
		if (entidade.getTipo_doc() != null && entidade.getTipo_doc().length() > 20)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.tipo_doc.nao.permitido"));
		if (entidade.getGrupo_aluno() != null && entidade.getGrupo_aluno().length() > 20)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.grupo_aluno.nao.permitido"));
		if (entidade.getTurma() != null && entidade.getTurma().length() > 20)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.turma.nao.permitido"));
		if (entidade.getUnidade_fis() != null && entidade.getUnidade_fis().length() > 20)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.unidade_fis.nao.permitido"));
		// LOCAL_ORIGEM and MOTIVO_DEVOLUCAO share the 40-character limit of their varchar
		// definitions.
		if (entidade.getLocal_origem() != null && entidade.getLocal_origem().length() > 40)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.local_origem.nao.permitido"));
		if (entidade.getMotivo_devolucao() != null && entidade.getMotivo_devolucao().length() > 40)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.motivo_devolucao.nao.permitido"));
		// A 16-character nivel_presenca fails.
		if (entidade.getNivel_presenca() != null && entidade.getNivel_presenca().length() > 15)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.nivel_presenca.nao.permitido"));
		if (entidade.getTipo_bolsa() != null && entidade.getTipo_bolsa().length() > 20)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.tipo_bolsa.nao.permitido"));
		// Each FL_FIELD accepts up to 2000 chars; a 2001-char value throws with that field's own
		// key.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
			throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
	}

	/**
	 * Chooses which entity to check by operation: INSERCAO the new one, REMOCAO the old one,
	 * ALTERACAO both, new before old. Any other OperacaoDAO value passes with no checks. Within
	 * each entity the null checks come before the size checks, so a missing required value is
	 * reported ahead of an over-long one.
	 */
	@Override
	protected void validarCampos(Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// On insert only entidadeNova is read; entidadeVelha may be null here.
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal checks only entidadeVelha, which must be non-null for REMOCAO.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On ALTERACAO a fault in the new entity is reported first. The old entity is then
			// checked too, so a stored row that breaks these rules stops the update even when the
			// new values are fine.
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Tests key existence with getRepositorio().existePK on getPK() and the entity class. The rule
	 * depends on the operation, and an operation not listed passes with no check.
	 */
	@Override
	protected void validarPrimaryKey(Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// REMOCAO needs a key that exists. A null key fails with the same not-registered
			// message, before the repository is asked.
			if (entidadeVelha.getPK() == null || ! getRepositorio().existePK(entidadeVelha.getPK(), Ly_centro_de_custo.class))
				throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.centrodecusto.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// ALTERACAO checks the new key only when it is non-null; a null key passes this step.
			// The old entity's key is not examined here.
			if (entidadeNova.getPK() != null && ! getRepositorio().existePK(entidadeNova.getPK(), Ly_centro_de_custo.class))
				throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.centrodecusto.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// INSERCAO rejects a non-null key that already exists. A null key passes, and other
			// columns are not checked for duplicates here.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_centro_de_custo.class))
				throw new LyceumException( getErrorMessage("lyceum.ly_centro_de_custo.cadastro.centrodecusto.ja.cadastrado"));
		} 
	}

	/**
	 * Each foreign-key helper follows one pattern. Only INSERCAO and ALTERACAO are checked, and a
	 * null value in the new entity skips the check. An ALTERACAO with an unchanged value skips the
	 * query. Otherwise a SELECT DISTINCT 1 existence query runs through
	 * getRepositorio().existeRegistroSql with named parameters. This one looks TIPO_BOLSA up in
	 * LY_TIPO_BOLSA.
	 */
	protected void validarForeignKeyFkCentroCustoTpBolsa(Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null tipo_bolsa is allowed and needs no lookup.
			if (entidadeNova.getTipo_bolsa() == null) return;
			// equals is called on the new value, so an old null counts as a change and the query
			// runs. entidadeVelha must be non-null on ALTERACAO because its getter is called.
			if (operacao == OperacaoDAO.ALTERACAO &&
					  (entidadeNova.getTipo_bolsa().equals(entidadeVelha.getTipo_bolsa()))) return;
			// The value reaches the SQL only through the :tipo_bolsa parameter in the map, never
			// by joining it into the query text.
			String query = " SELECT DISTINCT 1 FROM LY_TIPO_BOLSA WHERE ";
			query += " LY_TIPO_BOLSA.TIPO_BOLSA = :tipo_bolsa ";
			Map<String, Object> params = new HashMap<String, Object>();
			// The map key must match the placeholder name without the colon, or the parameter is
			// not bound.
			params.put("tipo_bolsa", entidadeNova.getTipo_bolsa());
			// The message key is built from the operation. When operacao.toString().toLowerCase()
			// gives insercao, the key becomes
			// lyceum.ly_centro_de_custo.cadastro.insercao.nao.permitida.nao.existe.tipobolsa.associado.a.centrodecusto,
			// which has a branch in getErrorMessage. Text other than insercao or alteracao leaves
			// getErrorMessage returning the raw key.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException( getErrorMessage(new StringBuilder("lyceum.ly_centro_de_custo.cadastro.")
										   .append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipobolsa.associado.a.centrodecusto").toString()));
		} 
	}
	
	/**
	 * Checks GRUPO_ALUNO against the GRUPO column of LY_GRUPO_ALUNO, following the same skip rules
	 * as the tipo_bolsa helper.
	 */
	protected void validarForeignKeyFkLyCentroCustoLyGrpAlu(Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getGrupo_aluno() == null) return;
			// An update that keeps the same grupo_aluno runs no query, so a value that was valid
			// when stored is not re-checked.
			if (operacao == OperacaoDAO.ALTERACAO &&
					  (entidadeNova.getGrupo_aluno().equals(entidadeVelha.getGrupo_aluno()))) return;
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_ALUNO WHERE ";
			// The placeholder :grupo_aluno is named after this table's column, not after GRUPO,
			// and must equal the map key on the next lines.
			query += " LY_GRUPO_ALUNO.GRUPO = :grupo_aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_aluno", entidadeNova.getGrupo_aluno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException( getErrorMessage(new StringBuilder("lyceum.ly_centro_de_custo.cadastro.")
										   .append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.grupoaluno.associado.a.centrodecusto").toString()));
		} 
	}
	
	/**
	 * Checks UNIDADE_FIS against LY_UNIDADE_FISICA.UNIDADE_FIS. A null value or an unchanged
	 * update skips the query.
	 */
	protected void validarForeignKeyFkLyCentroCustoLyUniFis(Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getUnidade_fis() == null) return;
			if (operacao == OperacaoDAO.ALTERACAO &&
					  (entidadeNova.getUnidade_fis().equals(entidadeVelha.getUnidade_fis()))) return;
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE ";
			query += " LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fis ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_fis", entidadeNova.getUnidade_fis());
			// A failure here reports the unidadefisica key for the current operation.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException( getErrorMessage(new StringBuilder("lyceum.ly_centro_de_custo.cadastro.")
										   .append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.unidadefisica.associado.a.centrodecusto").toString()));
		} 
	}
	
	/**
	 * Checks the triple CURSO, CURRICULO and TURNO as one key of LY_CURRICULO. If any of the three
	 * is null, the whole check is skipped, although curso alone is still checked against LY_CURSO
	 * by validarForeignKeyFkLyCentrCcCursoLyCurso.
	 */
	protected void validarForeignKeyFkLyCentrCcCurso2LyCurri(Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Example: curso set, curriculo set, turno null skips this check, while curso set with
			// curriculo and turno null still gets only the LY_CURSO lookup.
			if (entidadeNova.getCurso() == null || entidadeNova.getCurriculo() == null || entidadeNova.getTurno() == null) return;
			// The query is skipped only when all three values equal the old ones. Changing only
			// turno runs the query with all three new values.
			if (operacao == OperacaoDAO.ALTERACAO &&
					  (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) &&
					  (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())) &&
					  (entidadeNova.getTurno().equals(entidadeVelha.getTurno()))) return;
			// The three conditions are joined with AND, so a curriculo that exists only for
			// another curso or turno does not satisfy this check.
			String query = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE ";
			query += " LY_CURRICULO.CURSO = :curso  AND ";
			query += " LY_CURRICULO.CURRICULO = :curriculo  AND ";
			query += " LY_CURRICULO.TURNO = :turno ";
			// Three parameters are bound by name, and their order in the map does not matter.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("turno", entidadeNova.getTurno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException( getErrorMessage(new StringBuilder("lyceum.ly_centro_de_custo.cadastro.")
										   .append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curriculo.associado.a.centrodecusto").toString()));
		} 
	}
	
	/**
	 * Checks CURSO alone against LY_CURSO. It runs after the curriculo check, so when both fail,
	 * the curriculo message is the one reported.
	 */
	protected void validarForeignKeyFkLyCentrCcCursoLyCurso(Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCurso() == null) return;
			if (operacao == OperacaoDAO.ALTERACAO &&
					  (entidadeNova.getCurso().equals(entidadeVelha.getCurso()))) return;
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE ";
			query += " LY_CURSO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException( getErrorMessage(new StringBuilder("lyceum.ly_centro_de_custo.cadastro.")
										   .append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.centrodecusto").toString()));
		} 
	}
	
	/**
	 * CODIGO_LANC is required by validarNull, but this helper keeps its own null guard and does
	 * not rely on validarCampos having run.
	 */
	protected void validarForeignKeyFkLyCentrCodLancLyCodL(Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCodigo_lanc() == null) return;
			if (operacao == OperacaoDAO.ALTERACAO &&
					  (entidadeNova.getCodigo_lanc().equals(entidadeVelha.getCodigo_lanc()))) return;
			// Existence is tested in LY_COD_LANC on its CODIGO_LANC column with the new entity's
			// value.
			String query = " SELECT DISTINCT 1 FROM LY_COD_LANC WHERE ";
			query += " LY_COD_LANC.CODIGO_LANC = :codigo_lanc ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codigo_lanc", entidadeNova.getCodigo_lanc());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException( getErrorMessage(new StringBuilder("lyceum.ly_centro_de_custo.cadastro.")
										   .append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.codlanc.associado.a.centrodecusto").toString()));
		} 
	}
	
	/**
	 * Checks DISCIPLINA against LY_DISCIPLINA.DISCIPLINA with the usual null and unchanged skips.
	 */
	protected void validarForeignKeyFkLyCentrDisciplinLyDisci(Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getDisciplina() == null) return;
			if (operacao == OperacaoDAO.ALTERACAO &&
					  (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()))) return;
			String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE ";
			query += " LY_DISCIPLINA.DISCIPLINA = :disciplina ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeNova.getDisciplina());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException( getErrorMessage(new StringBuilder("lyceum.ly_centro_de_custo.cadastro.")
										   .append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.disciplina.associado.a.centrodecusto").toString()));
		} 
	}
	
	/**
	 * FACULDADE is looked up in LY_UNIDADE_ENSINO by UNIDADE_ENS, and a failure uses the
	 * unidadeensino message keys.
	 */
	protected void validarForeignKeyFkLyCentrFaculdadeLyFacul(Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getFaculdade() == null) return;
			if (operacao == OperacaoDAO.ALTERACAO &&
					  (entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()))) return;
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE ";
			query += " LY_UNIDADE_ENSINO.UNIDADE_ENS = :faculdade ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeNova.getFaculdade());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException( getErrorMessage(new StringBuilder("lyceum.ly_centro_de_custo.cadastro.")
										   .append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.unidadeensino.associado.a.centrodecusto").toString()));
		} 
	}
	
	/**
	 * Checks the pair PERIODO and ANO against LY_PERIODO_LETIVO. If either is null the check is
	 * skipped.
	 */
	protected void validarForeignKeyFkLyCentrPerLetivLyPerio(Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPeriodo() == null || entidadeNova.getAno() == null) return;
			// equals compares the boxed numbers, so an update that keeps both values skips the
			// query. Changing only the period, for example from 1 to 2, runs it with the unchanged
			// year.
			if (operacao == OperacaoDAO.ALTERACAO &&
					  (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())) &&
					  (entidadeNova.getAno().equals(entidadeVelha.getAno()))) return;
			// Both columns must match in the same row; the year existing with another period is
			// not enough.
			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE ";
			query += " LY_PERIODO_LETIVO.PERIODO = :periodo  AND ";
			query += " LY_PERIODO_LETIVO.ANO = :ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeNova.getPeriodo());
			params.put("ano", entidadeNova.getAno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException( getErrorMessage(new StringBuilder("lyceum.ly_centro_de_custo.cadastro.")
										   .append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.periodoletivo.associado.a.centrodecusto").toString()));
		} 
	}
	
	/**
	 * Runs the nine helpers in a fixed order. The first failure throws and the later checks are
	 * skipped, so a valid insert with every optional column filled issues nine queries. For
	 * REMOCAO every helper returns at once.
	 */
	@Override
	protected void validarForeignKey(Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkCentroCustoTpBolsa( entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCentroCustoLyGrpAlu( entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCentroCustoLyUniFis( entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCentrCcCurso2LyCurri( entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCentrCcCursoLyCurso( entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCentrCodLancLyCodL( entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCentrDisciplinLyDisci( entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCentrFaculdadeLyFacul( entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCentrPerLetivLyPerio( entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_CENTRO_DE_CUSTO only when existeEP finds it; otherwise it returns null
	 * before touching the connection. Every column slot is both input and output, so after the
	 * call the entity holds whatever the procedure left there. The return value is the slot 1
	 * text, which can be null.
	 */
	@Override
	protected String executePrI(Ly_centro_de_custo entidade) {
		// A null result therefore means either no procedure or no text from it; the caller cannot
		// tell these apart from the return value.
		if (! existeEP("a_APrI_LY_CENTRO_DE_CUSTO")) return null;
		// The connection belongs to the repository and this method does not close it. Only the
		// CallableStatement is closed, by the try-with-resources block, on both return and
		// exception.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CENTRO_DE_CUSTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	      // The 31 placeholders are slot 1 for the error text and slots 2 to 31 for the 30
	      // columns, in the same order as getDefinicaoColunas. Adding a column means changing
	      // together the placeholder count, the setter, the output registration, the read-back
	      // here and the matching code in the other five procedure methods.
	      // Slot 1 starts as SQL NULL and is registered below as a VARCHAR output. The text the
	      // procedure leaves there is this method's return value.
	      stmt.setString(1, null);
	      // The id goes in as a BigDecimal, or SQL NULL when absent, which matches the NUMERIC
	      // registration of slot 2.
	      stmt.setBigDecimal(2,  entidade.getCentro_de_custo_id() != null ? new BigDecimal(entidade.getCentro_de_custo_id()) : null);
	      stmt.setString(3, entidade.getCodigo_lanc());
	      stmt.setString(4, entidade.getCurso());
	      stmt.setString(5, entidade.getTurno());
	      stmt.setString(6, entidade.getCurriculo());
	      // SERIE, ANO and PERIODO are widened to BigDecimal in the same way, each sent as NULL
	      // when the entity field is null.
	      stmt.setBigDecimal(7, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
	      stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
	      stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
	      stmt.setString(10, entidade.getDisciplina());
	      stmt.setString(11, entidade.getFaculdade());
	      stmt.setString(12, entidade.getCentro_de_custo());
	      stmt.setString(13, entidade.getNatureza());
	      stmt.setString(14, entidade.getTipo_doc());
	      stmt.setString(15, entidade.getGrupo_aluno());
	      stmt.setString(16, entidade.getTurma());
	      stmt.setString(17, entidade.getUnidade_fis());
	      stmt.setString(18, entidade.getLocal_origem());
	      stmt.setString(19, entidade.getMotivo_devolucao());
	      stmt.setString(20, entidade.getNivel_presenca());
	      stmt.setString(21, entidade.getTipo_bolsa());
	      stmt.setString(22, entidade.getFl_field_01());
	      stmt.setString(23, entidade.getFl_field_02());
	      stmt.setString(24, entidade.getFl_field_03());
	      stmt.setString(25, entidade.getFl_field_04());
	      stmt.setString(26, entidade.getFl_field_05());
	      stmt.setString(27, entidade.getFl_field_06());
	      stmt.setString(28, entidade.getFl_field_07());
	      stmt.setString(29, entidade.getFl_field_08());
	      stmt.setString(30, entidade.getFl_field_09());
	      stmt.setString(31, entidade.getFl_field_10());
	      // Output slots are registered after the inputs are set and before execute, as JDBC needs
	      // for any slot read back afterwards. The JDBC types here mirror the setters: NUMERIC for
	      // the four numeric columns, VARCHAR for the rest.
	      stmt.registerOutParameter(1, Types.VARCHAR);
	      stmt.registerOutParameter(2,  Types.NUMERIC);
	      stmt.registerOutParameter(3, Types.VARCHAR);
	      stmt.registerOutParameter(4, Types.VARCHAR);
	      stmt.registerOutParameter(5, Types.VARCHAR);
	      stmt.registerOutParameter(6, Types.VARCHAR);
	      stmt.registerOutParameter(7,  Types.NUMERIC);
	      stmt.registerOutParameter(8,  Types.NUMERIC);
	      stmt.registerOutParameter(9,  Types.NUMERIC);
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
	      stmt.registerOutParameter(20, Types.VARCHAR);
	      stmt.registerOutParameter(21, Types.VARCHAR);
	      stmt.registerOutParameter(22, Types.VARCHAR);
	      stmt.registerOutParameter(23, Types.VARCHAR);
	      stmt.registerOutParameter(24, Types.VARCHAR);
	      stmt.registerOutParameter(25, Types.VARCHAR);
	      stmt.registerOutParameter(26, Types.VARCHAR);
	      stmt.registerOutParameter(27, Types.VARCHAR);
	      stmt.registerOutParameter(28, Types.VARCHAR);
	      stmt.registerOutParameter(29, Types.VARCHAR);
	      stmt.registerOutParameter(30, Types.VARCHAR);
	      stmt.registerOutParameter(31, Types.VARCHAR);
	      // After execute, the output slots hold the procedure's values, which may differ from
	      // what was sent.
	      stmt.execute();
	      // Slot 1 is read first; null means the procedure left no text in it.
	      erro = stmt.getString(1);
	      // Unlike slots 7 to 9, slot 2 is read with getLong directly, which under JDBC gives 0
	      // when the procedure leaves SQL NULL.
	      entidade.setCentro_de_custo_id(stmt.getLong(2));
	      entidade.setCodigo_lanc(stmt.getString(3));
	      entidade.setCurso(stmt.getString(4));
	      entidade.setTurno(stmt.getString(5));
	      entidade.setCurriculo(stmt.getString(6));
	      // getObject is tested first because getShort and getByte return 0 for SQL NULL, so an
	      // empty SERIE, ANO or PERIODO comes back as null rather than 0. The setters receive
	      // Short for SERIE and ANO and Byte for PERIODO.
	      entidade.setSerie(stmt.getObject(7) == null ? null : stmt.getShort(7));
	      entidade.setAno(stmt.getObject(8) == null ? null : stmt.getShort(8));
	      entidade.setPeriodo(stmt.getObject(9) == null ? null : stmt.getByte(9));
	      entidade.setDisciplina(stmt.getString(10));
	      entidade.setFaculdade(stmt.getString(11));
	      entidade.setCentro_de_custo(stmt.getString(12));
	      entidade.setNatureza(stmt.getString(13));
	      entidade.setTipo_doc(stmt.getString(14));
	      entidade.setGrupo_aluno(stmt.getString(15));
	      entidade.setTurma(stmt.getString(16));
	      entidade.setUnidade_fis(stmt.getString(17));
	      entidade.setLocal_origem(stmt.getString(18));
	      entidade.setMotivo_devolucao(stmt.getString(19));
	      entidade.setNivel_presenca(stmt.getString(20));
	      entidade.setTipo_bolsa(stmt.getString(21));
	      entidade.setFl_field_01(stmt.getString(22));
	      entidade.setFl_field_02(stmt.getString(23));
	      entidade.setFl_field_03(stmt.getString(24));
	      entidade.setFl_field_04(stmt.getString(25));
	      entidade.setFl_field_05(stmt.getString(26));
	      entidade.setFl_field_06(stmt.getString(27));
	      entidade.setFl_field_07(stmt.getString(28));
	      entidade.setFl_field_08(stmt.getString(29));
	      entidade.setFl_field_09(stmt.getString(30));
	      entidade.setFl_field_10(stmt.getString(31));
		  // Returns the slot 1 text only after all 30 columns have been copied back, so the entity
		  // is already updated even when the text reports a problem.
		  return erro;
	    } catch (SQLException e) {
	      // Every SQLException becomes a TechneApplicationException carrying the driver's message.
	      // Both branches of the error-code test throw the same type with the same message.
	      if (e.getErrorCode() > 50000)
	        throw new TechneApplicationException(e.getMessage());
	      throw new TechneApplicationException(e.getMessage());
	    } 
	}

	/**
	 * Binds the same 31-slot layout as executePrI for a_APoI_LY_CENTRO_DE_CUSTO, but only slot 1
	 * is registered as output. The 30 column slots are inputs only and the entity is not changed
	 * by the call. It returns null when existeEP does not find the procedure.
	 */
	@Override
	protected String executePoI(Ly_centro_de_custo entidade) {
		if (! existeEP("a_APoI_LY_CENTRO_DE_CUSTO")) return null;
		// As in the other execute methods, the connection is borrowed from the repository and only
		// the statement is closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CENTRO_DE_CUSTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	      // Slot 1 is sent as NULL and is the only value read back after execution.
	      stmt.setString(1, null);
	      // The column values are bound with the same conversions as in executePrI, so a procedure
	      // can expect identical types from both calls.
	      stmt.setBigDecimal(2,  entidade.getCentro_de_custo_id() != null ? new BigDecimal(entidade.getCentro_de_custo_id()) : null);
	      stmt.setString(3, entidade.getCodigo_lanc());
	      stmt.setString(4, entidade.getCurso());
	      stmt.setString(5, entidade.getTurno());
	      stmt.setString(6, entidade.getCurriculo());
	      stmt.setBigDecimal(7, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
	      stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
	      stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
	      stmt.setString(10, entidade.getDisciplina());
	      stmt.setString(11, entidade.getFaculdade());
	      stmt.setString(12, entidade.getCentro_de_custo());
	      stmt.setString(13, entidade.getNatureza());
	      stmt.setString(14, entidade.getTipo_doc());
	      stmt.setString(15, entidade.getGrupo_aluno());
	      stmt.setString(16, entidade.getTurma());
	      stmt.setString(17, entidade.getUnidade_fis());
	      stmt.setString(18, entidade.getLocal_origem());
	      stmt.setString(19, entidade.getMotivo_devolucao());
	      stmt.setString(20, entidade.getNivel_presenca());
	      stmt.setString(21, entidade.getTipo_bolsa());
	      stmt.setString(22, entidade.getFl_field_01());
	      stmt.setString(23, entidade.getFl_field_02());
	      stmt.setString(24, entidade.getFl_field_03());
	      stmt.setString(25, entidade.getFl_field_04());
	      stmt.setString(26, entidade.getFl_field_05());
	      stmt.setString(27, entidade.getFl_field_06());
	      stmt.setString(28, entidade.getFl_field_07());
	      stmt.setString(29, entidade.getFl_field_08());
	      stmt.setString(30, entidade.getFl_field_09());
	      stmt.setString(31, entidade.getFl_field_10());
	      // Registering only slot 1 means any value the procedure writes to slots 2 to 31 is
	      // ignored.
	      stmt.registerOutParameter(1, Types.VARCHAR);
	      stmt.execute();
	      // The slot 1 text is the whole result; the entity fields keep the values they were bound
	      // with.
	      erro = stmt.getString(1);
		  return erro;
	    } catch (SQLException e) {
	      // SQL failures are turned into TechneApplicationException with the driver's message, as
	      // in executePrI.
	      if (e.getErrorCode() > 50000)
	        throw new TechneApplicationException(e.getMessage());
	      throw new TechneApplicationException(e.getMessage());
	    } 
	}

	/**
	 * Calls a_APrU_LY_CENTRO_DE_CUSTO with 61 slots: slot 1 for text, slots 2 to 31 for the old
	 * entity and slots 32 to 61 for the new one, each half in getDefinicaoColunas order.
	 * entidadeNova is the first Java argument but fills the second half. Only slot 1 and the new
	 * half are outputs, so the procedure can change entidadeNova, and this method never writes to
	 * entidadeVelha.
	 */
	@Override
	protected String executePrU(Ly_centro_de_custo entidadeNova, Ly_centro_de_custo entidadeVelha) {
		// Returns null without binding anything when existeEP does not report the procedure.
		if (! existeEP("a_APrU_LY_CENTRO_DE_CUSTO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CENTRO_DE_CUSTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	      stmt.setString(1, null);
	      // The old values come first. Slot n+30 holds the same column as slot n, for example
	      // CENTRO_DE_CUSTO_ID at 2 and at 32.
	      stmt.setBigDecimal(2,  entidadeVelha.getCentro_de_custo_id() != null ? new BigDecimal(entidadeVelha.getCentro_de_custo_id()) : null);
	      stmt.setString(3, entidadeVelha.getCodigo_lanc());
	      stmt.setString(4, entidadeVelha.getCurso());
	      stmt.setString(5, entidadeVelha.getTurno());
	      stmt.setString(6, entidadeVelha.getCurriculo());
	      // The old numeric columns are converted to BigDecimal like the new ones, with NULL for
	      // absent values.
	      stmt.setBigDecimal(7, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
	      stmt.setBigDecimal(8, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
	      stmt.setBigDecimal(9, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
	      stmt.setString(10, entidadeVelha.getDisciplina());
	      stmt.setString(11, entidadeVelha.getFaculdade());
	      stmt.setString(12, entidadeVelha.getCentro_de_custo());
	      stmt.setString(13, entidadeVelha.getNatureza());
	      stmt.setString(14, entidadeVelha.getTipo_doc());
	      stmt.setString(15, entidadeVelha.getGrupo_aluno());
	      stmt.setString(16, entidadeVelha.getTurma());
	      stmt.setString(17, entidadeVelha.getUnidade_fis());
	      stmt.setString(18, entidadeVelha.getLocal_origem());
	      stmt.setString(19, entidadeVelha.getMotivo_devolucao());
	      stmt.setString(20, entidadeVelha.getNivel_presenca());
	      stmt.setString(21, entidadeVelha.getTipo_bolsa());
	      stmt.setString(22, entidadeVelha.getFl_field_01());
	      stmt.setString(23, entidadeVelha.getFl_field_02());
	      stmt.setString(24, entidadeVelha.getFl_field_03());
	      stmt.setString(25, entidadeVelha.getFl_field_04());
	      stmt.setString(26, entidadeVelha.getFl_field_05());
	      stmt.setString(27, entidadeVelha.getFl_field_06());
	      stmt.setString(28, entidadeVelha.getFl_field_07());
	      stmt.setString(29, entidadeVelha.getFl_field_08());
	      stmt.setString(30, entidadeVelha.getFl_field_09());
	      stmt.setString(31, entidadeVelha.getFl_field_10());
	      // The new half starts here with the new id at slot 32. Its order must stay identical to
	      // the old half, because the procedure pairs them by position.
	      stmt.setBigDecimal(32,  entidadeNova.getCentro_de_custo_id() != null ? new BigDecimal(entidadeNova.getCentro_de_custo_id()) : null);
	      stmt.setString(33, entidadeNova.getCodigo_lanc());
	      stmt.setString(34, entidadeNova.getCurso());
	      stmt.setString(35, entidadeNova.getTurno());
	      stmt.setString(36, entidadeNova.getCurriculo());
	      stmt.setBigDecimal(37, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
	      stmt.setBigDecimal(38, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
	      stmt.setBigDecimal(39, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
	      stmt.setString(40, entidadeNova.getDisciplina());
	      stmt.setString(41, entidadeNova.getFaculdade());
	      stmt.setString(42, entidadeNova.getCentro_de_custo());
	      stmt.setString(43, entidadeNova.getNatureza());
	      stmt.setString(44, entidadeNova.getTipo_doc());
	      stmt.setString(45, entidadeNova.getGrupo_aluno());
	      stmt.setString(46, entidadeNova.getTurma());
	      stmt.setString(47, entidadeNova.getUnidade_fis());
	      stmt.setString(48, entidadeNova.getLocal_origem());
	      stmt.setString(49, entidadeNova.getMotivo_devolucao());
	      stmt.setString(50, entidadeNova.getNivel_presenca());
	      stmt.setString(51, entidadeNova.getTipo_bolsa());
	      stmt.setString(52, entidadeNova.getFl_field_01());
	      stmt.setString(53, entidadeNova.getFl_field_02());
	      stmt.setString(54, entidadeNova.getFl_field_03());
	      stmt.setString(55, entidadeNova.getFl_field_04());
	      stmt.setString(56, entidadeNova.getFl_field_05());
	      stmt.setString(57, entidadeNova.getFl_field_06());
	      stmt.setString(58, entidadeNova.getFl_field_07());
	      stmt.setString(59, entidadeNova.getFl_field_08());
	      stmt.setString(60, entidadeNova.getFl_field_09());
	      stmt.setString(61, entidadeNova.getFl_field_10());
	      // No old-half slot is registered, so slots 2 to 31 act as inputs only.
	      stmt.registerOutParameter(1, Types.VARCHAR);
	      // NUMERIC is registered for 32, 37, 38 and 39, the new-half copies of the four numeric
	      // columns.
	      stmt.registerOutParameter(32,  Types.NUMERIC);
	      stmt.registerOutParameter(33, Types.VARCHAR);
	      stmt.registerOutParameter(34, Types.VARCHAR);
	      stmt.registerOutParameter(35, Types.VARCHAR);
	      stmt.registerOutParameter(36, Types.VARCHAR);
	      stmt.registerOutParameter(37,  Types.NUMERIC);
	      stmt.registerOutParameter(38,  Types.NUMERIC);
	      stmt.registerOutParameter(39,  Types.NUMERIC);
	      stmt.registerOutParameter(40, Types.VARCHAR);
	      stmt.registerOutParameter(41, Types.VARCHAR);
	      stmt.registerOutParameter(42, Types.VARCHAR);
	      stmt.registerOutParameter(43, Types.VARCHAR);
	      stmt.registerOutParameter(44, Types.VARCHAR);
	      stmt.registerOutParameter(45, Types.VARCHAR);
	      stmt.registerOutParameter(46, Types.VARCHAR);
	      stmt.registerOutParameter(47, Types.VARCHAR);
	      stmt.registerOutParameter(48, Types.VARCHAR);
	      stmt.registerOutParameter(49, Types.VARCHAR);
	      stmt.registerOutParameter(50, Types.VARCHAR);
	      stmt.registerOutParameter(51, Types.VARCHAR);
	      stmt.registerOutParameter(52, Types.VARCHAR);
	      stmt.registerOutParameter(53, Types.VARCHAR);
	      stmt.registerOutParameter(54, Types.VARCHAR);
	      stmt.registerOutParameter(55, Types.VARCHAR);
	      stmt.registerOutParameter(56, Types.VARCHAR);
	      stmt.registerOutParameter(57, Types.VARCHAR);
	      stmt.registerOutParameter(58, Types.VARCHAR);
	      stmt.registerOutParameter(59, Types.VARCHAR);
	      stmt.registerOutParameter(60, Types.VARCHAR);
	      stmt.registerOutParameter(61, Types.VARCHAR);
	      stmt.execute();
	      erro = stmt.getString(1);
	      // The new id is read with getLong at slot 32 without a null test, so a SQL NULL there
	      // becomes 0.
	      entidadeNova.setCentro_de_custo_id(stmt.getLong(32));
	      entidadeNova.setCodigo_lanc(stmt.getString(33));
	      entidadeNova.setCurso(stmt.getString(34));
	      entidadeNova.setTurno(stmt.getString(35));
	      entidadeNova.setCurriculo(stmt.getString(36));
	      // The null test on slots 37 to 39 keeps an empty new SERIE, ANO or PERIODO as null
	      // rather than 0.
	      entidadeNova.setSerie(stmt.getObject(37) == null ? null : stmt.getShort(37));
	      entidadeNova.setAno(stmt.getObject(38) == null ? null : stmt.getShort(38));
	      entidadeNova.setPeriodo(stmt.getObject(39) == null ? null : stmt.getByte(39));
	      entidadeNova.setDisciplina(stmt.getString(40));
	      entidadeNova.setFaculdade(stmt.getString(41));
	      entidadeNova.setCentro_de_custo(stmt.getString(42));
	      entidadeNova.setNatureza(stmt.getString(43));
	      entidadeNova.setTipo_doc(stmt.getString(44));
	      entidadeNova.setGrupo_aluno(stmt.getString(45));
	      entidadeNova.setTurma(stmt.getString(46));
	      entidadeNova.setUnidade_fis(stmt.getString(47));
	      entidadeNova.setLocal_origem(stmt.getString(48));
	      entidadeNova.setMotivo_devolucao(stmt.getString(49));
	      entidadeNova.setNivel_presenca(stmt.getString(50));
	      entidadeNova.setTipo_bolsa(stmt.getString(51));
	      entidadeNova.setFl_field_01(stmt.getString(52));
	      entidadeNova.setFl_field_02(stmt.getString(53));
	      entidadeNova.setFl_field_03(stmt.getString(54));
	      entidadeNova.setFl_field_04(stmt.getString(55));
	      entidadeNova.setFl_field_05(stmt.getString(56));
	      entidadeNova.setFl_field_06(stmt.getString(57));
	      entidadeNova.setFl_field_07(stmt.getString(58));
	      entidadeNova.setFl_field_08(stmt.getString(59));
	      entidadeNova.setFl_field_09(stmt.getString(60));
	      entidadeNova.setFl_field_10(stmt.getString(61));
		  // The returned text comes after entidadeNova has been overwritten with the procedure's
		  // outputs.
		  return erro;
	    } catch (SQLException e) {
	      // Same wrapping as the other execute methods: any SQLException becomes a
	      // TechneApplicationException with its message.
	      if (e.getErrorCode() > 50000)
	        throw new TechneApplicationException(e.getMessage());
	      throw new TechneApplicationException(e.getMessage());
	    } 
	}

	/**
	 * Uses the same 61-slot old-then-new layout as executePrU for a_APoU_LY_CENTRO_DE_CUSTO, but
	 * only slot 1 is an output. Neither entity is changed, and the result is the slot 1 text, or
	 * null when existeEP does not find the procedure.
	 */
	@Override
	protected String executePoU(Ly_centro_de_custo entidadeNova, Ly_centro_de_custo entidadeVelha) {
		if (! existeEP("a_APoU_LY_CENTRO_DE_CUSTO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CENTRO_DE_CUSTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	      // Slot 1 is the only slot read back.
	      stmt.setString(1, null);
	      // Old values fill slots 2 to 31 in column order, exactly as in executePrU.
	      stmt.setBigDecimal(2,  entidadeVelha.getCentro_de_custo_id() != null ? new BigDecimal(entidadeVelha.getCentro_de_custo_id()) : null);
	      stmt.setString(3, entidadeVelha.getCodigo_lanc());
	      stmt.setString(4, entidadeVelha.getCurso());
	      stmt.setString(5, entidadeVelha.getTurno());
	      stmt.setString(6, entidadeVelha.getCurriculo());
	      stmt.setBigDecimal(7, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
	      stmt.setBigDecimal(8, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
	      stmt.setBigDecimal(9, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
	      stmt.setString(10, entidadeVelha.getDisciplina());
	      stmt.setString(11, entidadeVelha.getFaculdade());
	      stmt.setString(12, entidadeVelha.getCentro_de_custo());
	      stmt.setString(13, entidadeVelha.getNatureza());
	      stmt.setString(14, entidadeVelha.getTipo_doc());
	      stmt.setString(15, entidadeVelha.getGrupo_aluno());
	      stmt.setString(16, entidadeVelha.getTurma());
	      stmt.setString(17, entidadeVelha.getUnidade_fis());
	      stmt.setString(18, entidadeVelha.getLocal_origem());
	      stmt.setString(19, entidadeVelha.getMotivo_devolucao());
	      stmt.setString(20, entidadeVelha.getNivel_presenca());
	      stmt.setString(21, entidadeVelha.getTipo_bolsa());
	      stmt.setString(22, entidadeVelha.getFl_field_01());
	      stmt.setString(23, entidadeVelha.getFl_field_02());
	      stmt.setString(24, entidadeVelha.getFl_field_03());
	      stmt.setString(25, entidadeVelha.getFl_field_04());
	      stmt.setString(26, entidadeVelha.getFl_field_05());
	      stmt.setString(27, entidadeVelha.getFl_field_06());
	      stmt.setString(28, entidadeVelha.getFl_field_07());
	      stmt.setString(29, entidadeVelha.getFl_field_08());
	      stmt.setString(30, entidadeVelha.getFl_field_09());
	      stmt.setString(31, entidadeVelha.getFl_field_10());
	      // New values fill slots 32 to 61; a procedure comparing old and new reads them by
	      // matching offsets of 30.
	      stmt.setBigDecimal(32,  entidadeNova.getCentro_de_custo_id() != null ? new BigDecimal(entidadeNova.getCentro_de_custo_id()) : null);
	      stmt.setString(33, entidadeNova.getCodigo_lanc());
	      stmt.setString(34, entidadeNova.getCurso());
	      stmt.setString(35, entidadeNova.getTurno());
	      stmt.setString(36, entidadeNova.getCurriculo());
	      stmt.setBigDecimal(37, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
	      stmt.setBigDecimal(38, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
	      stmt.setBigDecimal(39, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
	      stmt.setString(40, entidadeNova.getDisciplina());
	      stmt.setString(41, entidadeNova.getFaculdade());
	      stmt.setString(42, entidadeNova.getCentro_de_custo());
	      stmt.setString(43, entidadeNova.getNatureza());
	      stmt.setString(44, entidadeNova.getTipo_doc());
	      stmt.setString(45, entidadeNova.getGrupo_aluno());
	      stmt.setString(46, entidadeNova.getTurma());
	      stmt.setString(47, entidadeNova.getUnidade_fis());
	      stmt.setString(48, entidadeNova.getLocal_origem());
	      stmt.setString(49, entidadeNova.getMotivo_devolucao());
	      stmt.setString(50, entidadeNova.getNivel_presenca());
	      stmt.setString(51, entidadeNova.getTipo_bolsa());
	      stmt.setString(52, entidadeNova.getFl_field_01());
	      stmt.setString(53, entidadeNova.getFl_field_02());
	      stmt.setString(54, entidadeNova.getFl_field_03());
	      stmt.setString(55, entidadeNova.getFl_field_04());
	      stmt.setString(56, entidadeNova.getFl_field_05());
	      stmt.setString(57, entidadeNova.getFl_field_06());
	      stmt.setString(58, entidadeNova.getFl_field_07());
	      stmt.setString(59, entidadeNova.getFl_field_08());
	      stmt.setString(60, entidadeNova.getFl_field_09());
	      stmt.setString(61, entidadeNova.getFl_field_10());
	      // Only slot 1 is registered, so whatever the procedure writes to slots 2 to 61 is not
	      // read.
	      stmt.registerOutParameter(1, Types.VARCHAR);
	      stmt.execute();
	      // The text from slot 1 is returned as is, and null means the procedure set none.
	      erro = stmt.getString(1);
		  return erro;
	    } catch (SQLException e) {
	      // Any SQLException is rethrown as TechneApplicationException with the driver's message.
	      if (e.getErrorCode() > 50000)
	        throw new TechneApplicationException(e.getMessage());
	      throw new TechneApplicationException(e.getMessage());
	    } 
	}

	/**
	 * Matches executePrI for a_APrD_LY_CENTRO_DE_CUSTO. It binds one entity to slots 2 to 31,
	 * registers all of them as outputs and copies the results back, so the caller sees any values
	 * the procedure changed.
	 */
	@Override
	protected String executePrD(Ly_centro_de_custo entidade) {
		// Returns null at once when existeEP does not report the procedure.
		if (! existeEP("a_APrD_LY_CENTRO_DE_CUSTO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CENTRO_DE_CUSTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	      // Slot 1 starts as NULL and returns the procedure's text.
	      stmt.setString(1, null);
	      // The id and the three numeric columns use the same BigDecimal conversion as the insert
	      // procedure.
	      stmt.setBigDecimal(2,  entidade.getCentro_de_custo_id() != null ? new BigDecimal(entidade.getCentro_de_custo_id()) : null);
	      stmt.setString(3, entidade.getCodigo_lanc());
	      stmt.setString(4, entidade.getCurso());
	      stmt.setString(5, entidade.getTurno());
	      stmt.setString(6, entidade.getCurriculo());
	      stmt.setBigDecimal(7, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
	      stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
	      stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
	      stmt.setString(10, entidade.getDisciplina());
	      stmt.setString(11, entidade.getFaculdade());
	      stmt.setString(12, entidade.getCentro_de_custo());
	      stmt.setString(13, entidade.getNatureza());
	      stmt.setString(14, entidade.getTipo_doc());
	      stmt.setString(15, entidade.getGrupo_aluno());
	      stmt.setString(16, entidade.getTurma());
	      stmt.setString(17, entidade.getUnidade_fis());
	      stmt.setString(18, entidade.getLocal_origem());
	      stmt.setString(19, entidade.getMotivo_devolucao());
	      stmt.setString(20, entidade.getNivel_presenca());
	      stmt.setString(21, entidade.getTipo_bolsa());
	      stmt.setString(22, entidade.getFl_field_01());
	      stmt.setString(23, entidade.getFl_field_02());
	      stmt.setString(24, entidade.getFl_field_03());
	      stmt.setString(25, entidade.getFl_field_04());
	      stmt.setString(26, entidade.getFl_field_05());
	      stmt.setString(27, entidade.getFl_field_06());
	      stmt.setString(28, entidade.getFl_field_07());
	      stmt.setString(29, entidade.getFl_field_08());
	      stmt.setString(30, entidade.getFl_field_09());
	      stmt.setString(31, entidade.getFl_field_10());
	      // Every slot from 1 to 31 is registered, which is what makes the copy-back after execute
	      // possible.
	      stmt.registerOutParameter(1, Types.VARCHAR);
	      stmt.registerOutParameter(2,  Types.NUMERIC);
	      stmt.registerOutParameter(3, Types.VARCHAR);
	      stmt.registerOutParameter(4, Types.VARCHAR);
	      stmt.registerOutParameter(5, Types.VARCHAR);
	      stmt.registerOutParameter(6, Types.VARCHAR);
	      stmt.registerOutParameter(7,  Types.NUMERIC);
	      stmt.registerOutParameter(8,  Types.NUMERIC);
	      stmt.registerOutParameter(9,  Types.NUMERIC);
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
	      stmt.registerOutParameter(20, Types.VARCHAR);
	      stmt.registerOutParameter(21, Types.VARCHAR);
	      stmt.registerOutParameter(22, Types.VARCHAR);
	      stmt.registerOutParameter(23, Types.VARCHAR);
	      stmt.registerOutParameter(24, Types.VARCHAR);
	      stmt.registerOutParameter(25, Types.VARCHAR);
	      stmt.registerOutParameter(26, Types.VARCHAR);
	      stmt.registerOutParameter(27, Types.VARCHAR);
	      stmt.registerOutParameter(28, Types.VARCHAR);
	      stmt.registerOutParameter(29, Types.VARCHAR);
	      stmt.registerOutParameter(30, Types.VARCHAR);
	      stmt.registerOutParameter(31, Types.VARCHAR);
	      stmt.execute();
	      // The text is taken before the columns are copied back, but only returned once all 30
	      // fields are set.
	      erro = stmt.getString(1);
	      // As in executePrI, the id uses getLong with no null test, while slots 7 to 9 test
	      // getObject first so empty values stay null.
	      entidade.setCentro_de_custo_id(stmt.getLong(2));
	      entidade.setCodigo_lanc(stmt.getString(3));
	      entidade.setCurso(stmt.getString(4));
	      entidade.setTurno(stmt.getString(5));
	      entidade.setCurriculo(stmt.getString(6));
	      entidade.setSerie(stmt.getObject(7) == null ? null : stmt.getShort(7));
	      entidade.setAno(stmt.getObject(8) == null ? null : stmt.getShort(8));
	      entidade.setPeriodo(stmt.getObject(9) == null ? null : stmt.getByte(9));
	      entidade.setDisciplina(stmt.getString(10));
	      entidade.setFaculdade(stmt.getString(11));
	      entidade.setCentro_de_custo(stmt.getString(12));
	      entidade.setNatureza(stmt.getString(13));
	      entidade.setTipo_doc(stmt.getString(14));
	      entidade.setGrupo_aluno(stmt.getString(15));
	      entidade.setTurma(stmt.getString(16));
	      entidade.setUnidade_fis(stmt.getString(17));
	      entidade.setLocal_origem(stmt.getString(18));
	      entidade.setMotivo_devolucao(stmt.getString(19));
	      entidade.setNivel_presenca(stmt.getString(20));
	      entidade.setTipo_bolsa(stmt.getString(21));
	      entidade.setFl_field_01(stmt.getString(22));
	      entidade.setFl_field_02(stmt.getString(23));
	      entidade.setFl_field_03(stmt.getString(24));
	      entidade.setFl_field_04(stmt.getString(25));
	      entidade.setFl_field_05(stmt.getString(26));
	      entidade.setFl_field_06(stmt.getString(27));
	      entidade.setFl_field_07(stmt.getString(28));
	      entidade.setFl_field_08(stmt.getString(29));
	      entidade.setFl_field_09(stmt.getString(30));
	      entidade.setFl_field_10(stmt.getString(31));
		  return erro;
	    } catch (SQLException e) {
	      // Every SQLException ends as a TechneApplicationException with its message, whatever the
	      // error code.
	      if (e.getErrorCode() > 50000)
	        throw new TechneApplicationException(e.getMessage());
	      throw new TechneApplicationException(e.getMessage());
	    } 
	}

	/**
	 * Sends the entity to a_APoD_LY_CENTRO_DE_CUSTO with the 31-slot layout. Only slot 1 is read
	 * back, so the entity is not changed, and the method returns null when existeEP does not find
	 * the procedure.
	 */
	@Override
	protected String executePoD(Ly_centro_de_custo entidade) {
		// No statement is prepared when the procedure is absent.
		if (! existeEP("a_APoD_LY_CENTRO_DE_CUSTO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CENTRO_DE_CUSTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	      // Slot 1 goes in as NULL and is the one value read after execution.
	      stmt.setString(1, null);
	      stmt.setBigDecimal(2,  entidade.getCentro_de_custo_id() != null ? new BigDecimal(entidade.getCentro_de_custo_id()) : null);
	      stmt.setString(3, entidade.getCodigo_lanc());
	      stmt.setString(4, entidade.getCurso());
	      stmt.setString(5, entidade.getTurno());
	      stmt.setString(6, entidade.getCurriculo());
	      stmt.setBigDecimal(7, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
	      stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
	      stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
	      stmt.setString(10, entidade.getDisciplina());
	      stmt.setString(11, entidade.getFaculdade());
	      stmt.setString(12, entidade.getCentro_de_custo());
	      stmt.setString(13, entidade.getNatureza());
	      stmt.setString(14, entidade.getTipo_doc());
	      stmt.setString(15, entidade.getGrupo_aluno());
	      stmt.setString(16, entidade.getTurma());
	      stmt.setString(17, entidade.getUnidade_fis());
	      stmt.setString(18, entidade.getLocal_origem());
	      stmt.setString(19, entidade.getMotivo_devolucao());
	      stmt.setString(20, entidade.getNivel_presenca());
	      stmt.setString(21, entidade.getTipo_bolsa());
	      stmt.setString(22, entidade.getFl_field_01());
	      stmt.setString(23, entidade.getFl_field_02());
	      stmt.setString(24, entidade.getFl_field_03());
	      stmt.setString(25, entidade.getFl_field_04());
	      stmt.setString(26, entidade.getFl_field_05());
	      stmt.setString(27, entidade.getFl_field_06());
	      stmt.setString(28, entidade.getFl_field_07());
	      stmt.setString(29, entidade.getFl_field_08());
	      stmt.setString(30, entidade.getFl_field_09());
	      stmt.setString(31, entidade.getFl_field_10());
	      // Only slot 1 is registered, so slots 2 to 31 are inputs only.
	      stmt.registerOutParameter(1, Types.VARCHAR);
	      stmt.execute();
	      // The slot 1 text is returned unchanged; null means the procedure left none.
	      erro = stmt.getString(1);
		  return erro;
	    } catch (SQLException e) {
	      // SQL errors surface as TechneApplicationException with the driver's message, as in the
	      // other five execute methods.
	      if (e.getErrorCode() > 50000)
	        throw new TechneApplicationException(e.getMessage());
	      throw new TechneApplicationException(e.getMessage());
	    } 
	}

}
