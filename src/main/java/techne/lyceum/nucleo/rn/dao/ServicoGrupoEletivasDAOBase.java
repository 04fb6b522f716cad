/*
 * Holds the persistence rules for rows of the LY_GRUPO_ELETIVAS table and plugs them into the
 * generic ServicoDAO base through overridden hooks. The base receives the table name and a list
 * describing the columns. The validar methods reject an operation by throwing LyceumException,
 * with text from getErrorMessage. They cover required and size checks on the entity, primary key
 * existence, parent rows in LY_CURRICULO and LY_SERIE for inserts and changes, and child rows in
 * four tables before a removal. The execute methods call optional stored procedures over JDBC with
 * every column of the entity, and those named a_APr... copy the procedure's output values back
 * into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_grupo_eletivas;

/**
 * Declared abstract, so it is only used through a subclass; it declares no fields, and each method
 * works only on its arguments and on the repository returned by getRepositorio().
 */
public abstract class ServicoGrupoEletivasDAOBase extends ServicoDAO<Ly_grupo_eletivas> {
	/**
	 * Returns the table name as a constant; every stored procedure name called below carries the
	 * same suffix.
	 */
	public String getTabela() {
		return "LY_GRUPO_ELETIVAS";
	}
	
	/**
	 * Builds a fresh list of 25 column descriptors on each call, one per table column, in a fixed
	 * order. Each descriptor is a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The sizes
	 * line up with the limits in validarTamanhoCampos: 20 characters for the code columns, 3
	 * digits for QTD and SERIE, 10 digits of precision for the four decimal columns, 100 for
	 * DESCRICAO, 1 for the three flag columns and 2000 for FL_FIELD_01 to FL_FIELD_10. The same
	 * column order is used for the procedure slots 2 to 26 further down.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap col;
		
		// A new DataMap is created before each column; reusing one instance would add the same
		// object to the list again and again, and every entry would end up holding the last
		// column's values.
		col = new DataMap();
		// The first four columns, CURSO, TURNO, CURRICULO and GRUPO_DISC, are the ones validarNull
		// requires and the ones every reference query below matches on.
		col.put("nomeColuna", "CURSO");
		col.put("tipoColuna", "T_CODIGO");
		col.put("tamanhoColuna", 20);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "TURNO");
		col.put("tipoColuna", "T_CODIGO");
		col.put("tamanhoColuna", 20);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "CURRICULO");
		col.put("tipoColuna", "T_CODIGO");
		col.put("tamanhoColuna", 20);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "GRUPO_DISC");
		col.put("tipoColuna", "T_CODIGO");
		col.put("tamanhoColuna", 20);
		listaColunas.add(col);
		
		// QTD is read back from the procedures with getShort; tamanhoColuna 3 is the same limit
		// that validarTamanhoCampos applies to the length of the value's decimal text.
		col = new DataMap();
		col.put("nomeColuna", "QTD");
		col.put("tipoColuna", "T_NUMERO_PEQUENO");
		col.put("tamanhoColuna", 3);
		listaColunas.add(col);
		
		// For the four decimal columns the size is a total digit count, which validarTamanhoCampos
		// checks as BigDecimal precision after rounding to 2 decimal places.
		col = new DataMap();
		col.put("nomeColuna", "CREDITOS");
		col.put("tipoColuna", "T_DECIMAL_MEDIO");
		col.put("tamanhoColuna", 10);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "HORAS_AULA");
		col.put("tipoColuna", "T_DECIMAL_MEDIO");
		col.put("tamanhoColuna", 10);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "HORAS_ESTAGIO");
		col.put("tipoColuna", "T_DECIMAL_MEDIO");
		col.put("tamanhoColuna", 10);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "HORAS_LAB");
		col.put("tipoColuna", "T_DECIMAL_MEDIO");
		col.put("tamanhoColuna", 10);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "DESCRICAO");
		col.put("tipoColuna", "T_ALFALARGE");
		col.put("tamanhoColuna", 100);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "SERIE");
		col.put("tipoColuna", "T_NUMERO_PEQUENO");
		col.put("tamanhoColuna", 3);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "CATEGORIA_DISC");
		col.put("tipoColuna", "T_CODIGO");
		col.put("tamanhoColuna", 20);
		listaColunas.add(col);
		
		// The three T_SIMNAO columns take one character each; the procedures below bind them as
		// strings and register them as CHAR rather than VARCHAR.
		col = new DataMap();
		col.put("nomeColuna", "APROVACAO_OBRIG");
		col.put("tipoColuna", "T_SIMNAO");
		col.put("tamanhoColuna", 1);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "OBRIGATORIO");
		col.put("tipoColuna", "T_SIMNAO");
		col.put("tamanhoColuna", 1);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "PERMITE_ESCOLHA_NO_SITE");
		col.put("tipoColuna", "T_SIMNAO");
		col.put("tamanhoColuna", 1);
		listaColunas.add(col);
		
		// FL_FIELD_01 to FL_FIELD_10 share one type and a 2000 character limit; they travel to and
		// from the procedures as plain strings in slots 17 to 26.
		col = new DataMap();
		col.put("nomeColuna", "FL_FIELD_01");
		col.put("tipoColuna", "T_ALFAEXTRALARGE");
		col.put("tamanhoColuna", 2000);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "FL_FIELD_02");
		col.put("tipoColuna", "T_ALFAEXTRALARGE");
		col.put("tamanhoColuna", 2000);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "FL_FIELD_03");
		col.put("tipoColuna", "T_ALFAEXTRALARGE");
		col.put("tamanhoColuna", 2000);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "FL_FIELD_04");
		col.put("tipoColuna", "T_ALFAEXTRALARGE");
		col.put("tamanhoColuna", 2000);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "FL_FIELD_05");
		col.put("tipoColuna", "T_ALFAEXTRALARGE");
		col.put("tamanhoColuna", 2000);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "FL_FIELD_06");
		col.put("tipoColuna", "T_ALFAEXTRALARGE");
		col.put("tamanhoColuna", 2000);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "FL_FIELD_07");
		col.put("tipoColuna", "T_ALFAEXTRALARGE");
		col.put("tamanhoColuna", 2000);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "FL_FIELD_08");
		col.put("tipoColuna", "T_ALFAEXTRALARGE");
		col.put("tamanhoColuna", 2000);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "FL_FIELD_09");
		col.put("tipoColuna", "T_ALFAEXTRALARGE");
		col.put("tamanhoColuna", 2000);
		listaColunas.add(col);
		
		col = new DataMap();
		col.put("nomeColuna", "FL_FIELD_10");
		col.put("tipoColuna", "T_ALFAEXTRALARGE");
		col.put("tamanhoColuna", 2000);
		listaColunas.add(col);
		
		// Each call returns a new list, so a caller that changes it does not affect later calls.
		return listaColunas;
	}

	/**
	 * Maps a message key to user text. For each known key it first asks MensagemLyceum, and a
	 * result that differs from the key counts as a configured message and wins. Otherwise the
	 * built-in Portuguese default for that key is returned. A key that matches no branch comes
	 * back unchanged, so a mistyped key shows up as the key text instead of failing. A null key
	 * throws NullPointerException at the first equals call, since chave is the receiver.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.campo.curso.nao.informado")) {
			// The comparison treats a result equal to the key as "nothing configured"; when
			// something is configured, MensagemLyceum.get runs twice, once to compare and once to
			// return.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo curso não informado.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo curso não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.campo.turno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo turno não informado.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo turno não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.campo.curriculo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo curriculo não informado.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo curriculo não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.campo.grupo_disc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo grupo_disc não informado.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.grupo_disc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo grupo_disc não permitido.";
		}
		// From here the non-key columns have only size keys; there is no not-informed key for them
		// because validarNull checks only the four key columns.
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.qtd.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo qtd não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.creditos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo creditos não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.precisao.campo.creditos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Precisão do campo creditos não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.horas_aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo horas_aula não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.precisao.campo.horas_aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Precisão do campo horas_aula não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.horas_estagio.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo horas_estagio não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.precisao.campo.horas_estagio.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Precisão do campo horas_estagio não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.horas_lab.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo horas_lab não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.precisao.campo.horas_lab.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Precisão do campo horas_lab não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo descricao não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo serie não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.categoria_disc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo categoria_disc não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.aprovacao_obrig.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo aprovacao_obrig não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.obrigatorio.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo obrigatorio não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.permite_escolha_no_site.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo permite_escolha_no_site não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_01 não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_02 não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_03 não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_04 não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_05 não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_06 não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_07 não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_08 não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_09 não permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_10 não permitido.";
		}		
		// These two keys serve validarPrimaryKey: nao.cadastrado for removing or changing a row
		// that is not stored, and ja.cadastrado for inserting a key that already exists.
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.grupoeletivas.nao.cadastrado")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "GrupoEletivas não cadastrado.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.grupoeletivas.ja.cadastrado")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "GrupoEletivas já cadastrado.";
		}
		// The keys from here on are not written out whole at their call sites. The
		// validarForeignKey and validarReference methods build them from the lowercased operacao
		// text, so the insercao, alteracao and remocao segments here must match that text exactly,
		// or the raw key is returned.
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.grupoeletivas")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Curriculo associado a GrupoEletivas.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.grupoeletivas")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Curriculo associado a GrupoEletivas.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.grupoeletivas")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Serie associado a GrupoEletivas.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.grupoeletivas")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Serie associado a GrupoEletivas.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.remocao.nao.permitida.existe.grupoeletivas.associado.a.areagrupo")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe GrupoEletivas associado a AreaGrupo.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.alteracao.nao.permitida.existe.grupoeletivas.associado.a.areagrupo")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe GrupoEletivas associado a AreaGrupo.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.remocao.nao.permitida.existe.grupoeletivas.associado.a.gradeeletivas")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe GrupoEletivas associado a GradeEletivas.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.alteracao.nao.permitida.existe.grupoeletivas.associado.a.gradeeletivas")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe GrupoEletivas associado a GradeEletivas.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.remocao.nao.permitida.existe.grupoeletivas.associado.a.graeletanoper")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe GrupoEletivas associado a GraEletAnoPer.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.alteracao.nao.permitida.existe.grupoeletivas.associado.a.graeletanoper")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe GrupoEletivas associado a GraEletAnoPer.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.remocao.nao.permitida.existe.grupoeletivas.associado.a.seriegrpeletivas")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe GrupoEletivas associado a SerieGrpEletivas.";
		}
		if (chave.equals("lyceum.ly_grupo_eletivas.cadastro.alteracao.nao.permitida.existe.grupoeletivas.associado.a.seriegrpeletivas")) {
				if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe GrupoEletivas associado a SerieGrpEletivas.";
		}
		// Fallback for any key not listed above, including a built key whose operation segment has
		// no matching branch.
		return chave;
	}
	
    //Métodos para validacão dos dados / tamanho / etc /////////
    
	protected void validarNull(Ly_grupo_eletivas entidade, boolean validaIdentity) {
					// Requires the four key columns curso, turno, curriculo and grupo_disc,
					// checked in that order, so only the first missing one is reported.
					// Validacoes.ehNullOuVazio decides what counts as missing.
					if (Validacoes.ehNullOuVazio( entidade.getCurso() )) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.campo.curso.nao.informado"));
					if (Validacoes.ehNullOuVazio( entidade.getTurno() )) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.campo.turno.nao.informado"));
					if (Validacoes.ehNullOuVazio( entidade.getCurriculo() )) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.campo.curriculo.nao.informado"));
					if (Validacoes.ehNullOuVazio( entidade.getGrupo_disc() )) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.campo.grupo_disc.nao.informado"));
			}

	protected void validarTamanhoCampos(Ly_grupo_eletivas entidade) {
				// Checks each column against its size from getDefinicaoColunas and throws on the
				// first value that is too long. Null values are skipped here because required
				// fields are validarNull's job. String limits compare String.length(), which
				// counts UTF-16 code units, not database bytes.
				if (entidade.getCurso() != null && entidade.getCurso().length() > 20) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.curso.nao.permitido"));
				if (entidade.getTurno() != null && entidade.getTurno().length() > 20) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.turno.nao.permitido"));
				if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.curriculo.nao.permitido"));
				if (entidade.getGrupo_disc() != null && entidade.getGrupo_disc().length() > 20) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.grupo_disc.nao.permitido"));
				// QTD is measured by the length of its decimal text, so the sign counts: 999 and
				// -99 pass, while 1000 and -100, both four characters, are rejected.
				if (entidade.getQtd() != null && entidade.getQtd().toString().length() > 3) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.qtd.nao.permitido"));
				// The four decimal columns reuse one local variable and the same steps; values
				// that Validacoes.ehNullOuVazio reports as null or empty are skipped.
				BigDecimal number;
				number = entidade.getCreditos();
				if (!Validacoes.ehNullOuVazio( number ) ) {
					// Rounding to 2 places with HALF_UP and then dropping trailing zeros gives the
					// significant digits the value keeps at that scale. Example: 1234567890.1
					// becomes 1234567890.10, then 1234567890.1 with precision 11, which is
					// rejected. 123456789.5 has precision 10 and passes, and 100 becomes 1E+2 with
					// precision 1. Extra decimal places are rounded away rather than rejected, so
					// 1.005 is measured as 1.01. The entity itself keeps its unrounded value.
					number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
					if (number != null && number.precision() > 10) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.creditos.nao.permitido"));
				}
				// The same round-then-measure check repeats for horas_aula, horas_estagio and
				// horas_lab, each reporting its own tamanho key.
				number = entidade.getHoras_aula();
				if (!Validacoes.ehNullOuVazio( number ) ) {
					number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
					if (number != null && number.precision() > 10) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.horas_aula.nao.permitido"));
				}
				number = entidade.getHoras_estagio();
				if (!Validacoes.ehNullOuVazio( number ) ) {
					number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
					if (number != null && number.precision() > 10) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.horas_estagio.nao.permitido"));
				}
				number = entidade.getHoras_lab();
				if (!Validacoes.ehNullOuVazio( number ) ) {
					number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
					if (number != null && number.precision() > 10) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.horas_lab.nao.permitido"));
				}
				// DESCRICAO allows 100 characters, measured with String.length().
				if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.descricao.nao.permitido"));
				// SERIE follows the same text-length rule as QTD, so values from -99 to 999 pass.
				if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.serie.nao.permitido"));
				if (entidade.getCategoria_disc() != null && entidade.getCategoria_disc().length() > 20) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.categoria_disc.nao.permitido"));
				// The three flag columns only get a one-character maximum here; this method does
				// not check which characters they hold.
				if (entidade.getAprovacao_obrig() != null && entidade.getAprovacao_obrig().length() > 1) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.aprovacao_obrig.nao.permitido"));
				if (entidade.getObrigatorio() != null && entidade.getObrigatorio().length() > 1) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.obrigatorio.nao.permitido"));
				if (entidade.getPermite_escolha_no_site() != null && entidade.getPermite_escolha_no_site().length() > 1) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.permite_escolha_no_site.nao.permitido"));
				// The ten FL_FIELD columns each allow 2000 characters and are checked in order
				// from 01 to 10.
				if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
				if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
				if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
				if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
				if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
				if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
				if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
				if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
				if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
				if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) throw new LyceumException( getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
	}

	/**
	 * Picks which entity to check by operation: the new state for an insert, the stored state for
	 * a removal, and both for a change. For a change the new entity is checked first, so problems
	 * in the submitted values are reported before any in the stored row. Any other operacao value
	 * passes without checks. validarNull receives validaIdentity false only on insert.
	 */
	@Override
	protected void validarCampos(Ly_grupo_eletivas entidadeVelha, Ly_grupo_eletivas entidadeNova, OperacaoDAO operacao) {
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
	 * Looks the key up through the repository's existePK. A removal needs a non-null key that
	 * exists. A change fails only when the new entity has a key that is not stored, so a null key
	 * passes here. An insert fails when getPK() of the new entity is already stored, and a null
	 * key again passes.
	 */
	@Override
	protected void validarPrimaryKey(Ly_grupo_eletivas entidadeVelha, Ly_grupo_eletivas entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test runs first, so existePK is never called with a null key on removal.
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_grupo_eletivas.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.grupoeletivas.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {			
			// The change check uses the new entity's key, so changing a key column to a
			// combination that is not stored is refused here.
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_eletivas.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.grupoeletivas.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {			
			// An insert with a null key is not refused at this point; required key columns are
			// enforced by validarNull instead.
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_eletivas.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_eletivas.cadastro.grupoeletivas.ja.cadastrado"));
			}
		}
	}

    //Métodos para validacão das referências /////////
	
	protected void validarForeignKeyFkLyGrupoEletivasLyCurri(Ly_grupo_eletivas entidadeVelha, Ly_grupo_eletivas entidadeNova, OperacaoDAO operacao) {
			// Inserts and changes must point at an existing LY_CURRICULO row with the same
			// curriculo, turno and curso; removals are not checked. If any of the three new values
			// is null, the check is skipped and the row passes, which leaves required-field rules
			// to validarNull.
			if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
				if ( entidadeNova.getCurriculo() == null || entidadeNova.getTurno() == null || entidadeNova.getCurso() == null) return;
				// On a change the query runs only when at least one of the three values differs
				// from the stored row. Example: with old curso A, turno N and curriculo 1, a new
				// A, N, 2 runs the query, while A, N, 1 returns early. A null value in the old row
				// never equals the new one, so the query runs.
				if ( operacao == OperacaoDAO.ALTERACAO ) { 
					if ( entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) && entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurso().equals(entidadeVelha.getCurso()) ) {
						return;
					}
				}
				// SELECT DISTINCT 1 only asks whether a match exists; the values go in as named
				// parameters through the map and are never put into the SQL text.
				StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_CURRICULO WHERE  LY_CURRICULO.CURRICULO = :curriculo ");
				query.append(" AND ");
				query.append(" LY_CURRICULO.TURNO = :turno ");
				query.append(" AND ");
				query.append(" LY_CURRICULO.CURSO = :curso ");
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("curriculo", entidadeNova.getCurriculo());
				params.put("turno", entidadeNova.getTurno());
				params.put("curso", entidadeNova.getCurso());
				// The lowercased operacao text selects the insercao or alteracao variant of the
				// message key.
				if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_grupo_eletivas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curriculo.associado.a.grupoeletivas"));
				}
			}
	}
	
	/**
	 * Same pattern as the curriculo check, against LY_SERIE, with serie as a fourth column. A null
	 * serie skips the whole check, so a row without a serie needs no LY_SERIE match.
	 */
	protected void validarForeignKeyFkLyGrupoSerieGruLySerie(Ly_grupo_eletivas entidadeVelha, Ly_grupo_eletivas entidadeNova, OperacaoDAO operacao) {
			if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
				if ( entidadeNova.getCurso() == null || entidadeNova.getCurriculo() == null || entidadeNova.getTurno() == null || entidadeNova.getSerie() == null) return;
				if ( operacao == OperacaoDAO.ALTERACAO ) { 
					// serie is compared with equals on the boxed values, so equal numbers count as
					// unchanged even when they are different objects.
					if ( entidadeNova.getCurso().equals(entidadeVelha.getCurso()) && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) && entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getSerie().equals(entidadeVelha.getSerie()) ) {
						return;
					}
				}
				// All four columns are bound by name, so their order in the WHERE clause does not
				// have to match the order of the map entries.
				StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_SERIE WHERE  LY_SERIE.CURSO = :curso ");
				query.append(" AND ");
				query.append(" LY_SERIE.CURRICULO = :curriculo ");
				query.append(" AND ");
				query.append(" LY_SERIE.TURNO = :turno ");
				query.append(" AND ");
				query.append(" LY_SERIE.SERIE = :serie ");
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("curso", entidadeNova.getCurso());
				params.put("curriculo", entidadeNova.getCurriculo());
				params.put("turno", entidadeNova.getTurno());
				params.put("serie", entidadeNova.getSerie());
				if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_grupo_eletivas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.serie.associado.a.grupoeletivas"));
				}
			}
	}
	
	/**
	 * Runs the curriculo check before the serie check, so when both parents are missing, the
	 * curriculo message is the one reported.
	 */
	@Override
	protected void validarForeignKey(Ly_grupo_eletivas entidadeVelha, Ly_grupo_eletivas entidadeNova, OperacaoDAO operacao) {
				validarForeignKeyFkLyGrupoEletivasLyCurri(entidadeVelha, entidadeNova, operacao);
				validarForeignKeyFkLyGrupoSerieGruLySerie(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Runs only on removal and refuses the delete while LY_AREA_GRUPO still has a row with the
	 * same turno, grupo_disc, curriculo and curso. It reads the old entity, as validarCampos does
	 * for removals; on insert or change nothing is queried.
	 */
	protected void validarReferenceFkLyAreaGrupoLyGrupoElet(Ly_grupo_eletivas entidadeVelha, Ly_grupo_eletivas entidadeNova, OperacaoDAO operacao) {
			if (operacao == OperacaoDAO.REMOCAO) {
				StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_AREA_GRUPO WHERE  LY_AREA_GRUPO.TURNO = :turno ");
				query.append(" AND ");
				query.append(" LY_AREA_GRUPO.GRUPO_DISC = :grupo_disc ");
				query.append(" AND ");
				query.append(" LY_AREA_GRUPO.CURRICULO = :curriculo ");
				query.append(" AND ");
				query.append(" LY_AREA_GRUPO.CURSO = :curso ");
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("turno", entidadeVelha.getTurno());
				params.put("grupo_disc", entidadeVelha.getGrupo_disc());
				params.put("curriculo", entidadeVelha.getCurriculo());
				params.put("curso", entidadeVelha.getCurso());
				// Here finding a row is the failure case, the reverse of the parent checks above,
				// which fail when no row is found.
				if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_grupo_eletivas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupoeletivas.associado.a.areagrupo"));
				}
			}
	}
	
	/**
	 * Same removal guard against LY_GRADE_ELETIVAS, matched on the same four columns of the old
	 * entity.
	 */
	protected void validarReferenceFkLyGradeGrupoDisLyGrupo(Ly_grupo_eletivas entidadeVelha, Ly_grupo_eletivas entidadeNova, OperacaoDAO operacao) {
			if (operacao == OperacaoDAO.REMOCAO) {
				StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_GRADE_ELETIVAS WHERE  LY_GRADE_ELETIVAS.GRUPO_DISC = :grupo_disc ");
				query.append(" AND ");
				query.append(" LY_GRADE_ELETIVAS.CURRICULO = :curriculo ");
				query.append(" AND ");
				query.append(" LY_GRADE_ELETIVAS.CURSO = :curso ");
				query.append(" AND ");
				query.append(" LY_GRADE_ELETIVAS.TURNO = :turno ");
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("grupo_disc", entidadeVelha.getGrupo_disc());
				params.put("curriculo", entidadeVelha.getCurriculo());
				params.put("curso", entidadeVelha.getCurso());
				params.put("turno", entidadeVelha.getTurno());
				if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_grupo_eletivas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupoeletivas.associado.a.gradeeletivas"));
				}
			}
	}
	
	/**
	 * Same removal guard against LY_GRA_ELET_ANO_PER, on the same four columns.
	 */
	protected void validarReferenceFkLyGradGruLyGrupo(Ly_grupo_eletivas entidadeVelha, Ly_grupo_eletivas entidadeNova, OperacaoDAO operacao) {
			if (operacao == OperacaoDAO.REMOCAO) {
				StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_GRA_ELET_ANO_PER WHERE  LY_GRA_ELET_ANO_PER.GRUPO_DISC = :grupo_disc ");
				query.append(" AND ");
				query.append(" LY_GRA_ELET_ANO_PER.CURRICULO = :curriculo ");
				query.append(" AND ");
				query.append(" LY_GRA_ELET_ANO_PER.CURSO = :curso ");
				query.append(" AND ");
				query.append(" LY_GRA_ELET_ANO_PER.TURNO = :turno ");
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("grupo_disc", entidadeVelha.getGrupo_disc());
				params.put("curriculo", entidadeVelha.getCurriculo());
				params.put("curso", entidadeVelha.getCurso());
				params.put("turno", entidadeVelha.getTurno());
				if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_grupo_eletivas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupoeletivas.associado.a.graeletanoper"));
				}
			}
	}
	
	/**
	 * Same removal guard against LY_SERIE_GRP_ELETIVAS; the WHERE clause lists the columns in a
	 * different order, which changes nothing since they are joined with AND.
	 */
	protected void validarReferenceFkLySerGrpEleLyGrpEle(Ly_grupo_eletivas entidadeVelha, Ly_grupo_eletivas entidadeNova, OperacaoDAO operacao) {
			if (operacao == OperacaoDAO.REMOCAO) {
				StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_SERIE_GRP_ELETIVAS WHERE  LY_SERIE_GRP_ELETIVAS.CURRICULO = :curriculo ");
				query.append(" AND ");
				query.append(" LY_SERIE_GRP_ELETIVAS.CURSO = :curso ");
				query.append(" AND ");
				query.append(" LY_SERIE_GRP_ELETIVAS.GRUPO_DISC = :grupo_disc ");
				query.append(" AND ");
				query.append(" LY_SERIE_GRP_ELETIVAS.TURNO = :turno ");
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("curriculo", entidadeVelha.getCurriculo());
				params.put("curso", entidadeVelha.getCurso());
				params.put("grupo_disc", entidadeVelha.getGrupo_disc());
				params.put("turno", entidadeVelha.getTurno());
				if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_grupo_eletivas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupoeletivas.associado.a.seriegrpeletivas"));
				}
			}
	}
	
	/**
	 * Runs the four child-table guards in a fixed order and stops at the first one that finds a
	 * row, so only that table's message is reported. For insert and change, each guard returns
	 * without a query.
	 */
	@Override
	protected void validarReferencias(Ly_grupo_eletivas entidadeVelha, Ly_grupo_eletivas entidadeNova, OperacaoDAO operacao) {
				validarReferenceFkLyAreaGrupoLyGrupoElet(entidadeVelha, entidadeNova, operacao);
				validarReferenceFkLyGradeGrupoDisLyGrupo(entidadeVelha, entidadeNova, operacao);
				validarReferenceFkLyGradGruLyGrupo(entidadeVelha, entidadeNova, operacao);
				validarReferenceFkLySerGrpEleLyGrpEle(entidadeVelha, entidadeNova, operacao);
	}

    //Métodos para as procedures /////////
	
	@Override
	protected String executePrI(Ly_grupo_eletivas entidade) {
		// If existeEP reports no a_APrI_LY_GRUPO_ELETIVAS procedure, null is returned and nothing
		// runs. Otherwise the procedure gets every column of the entity and may change them: slots
		// 2 to 26 are in/out, and their values are written back into entidade after the call. The
		// return value is whatever the procedure leaves in slot 1, which may be null.
		if (!existeEP("a_APrI_LY_GRUPO_ELETIVAS")) return null;
		// The try-with-resources closes only the statement; the connection belongs to the
		// repository and stays open.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// 26 placeholders: slot 1 for the message and 25 for the columns, in the same order as
		// getDefinicaoColunas. Adding a column means changing the placeholder count, the set
		// block, the register block and the read-back block together, or the slots shift.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRUPO_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 is sent as null and also registered as VARCHAR output below, which makes it
			// an in/out parameter.
			stmt.setString(1, null); // retorno da mensagem de erro
					stmt.setString(2, entidade.getCurso()); 
					stmt.setString(3, entidade.getTurno()); 
					stmt.setString(4, entidade.getCurriculo()); 
					stmt.setString(5, entidade.getGrupo_disc()); 
					// QTD is converted to BigDecimal for a numeric binding, and a null QTD is
					// passed as SQL NULL through setBigDecimal.
					stmt.setBigDecimal(6, entidade.getQtd()!=null ? new BigDecimal(entidade.getQtd()): null); 
					stmt.setBigDecimal(7, entidade.getCreditos()); 
					stmt.setBigDecimal(8, entidade.getHoras_aula()); 
					stmt.setBigDecimal(9, entidade.getHoras_estagio()); 
					stmt.setBigDecimal(10, entidade.getHoras_lab()); 
					stmt.setString(11, entidade.getDescricao()); 
					// SERIE goes through the same conversion to BigDecimal as QTD.
					stmt.setBigDecimal(12, entidade.getSerie()!=null ? new BigDecimal(entidade.getSerie()): null); 
					stmt.setString(13, entidade.getCategoria_disc()); 
					stmt.setString(14, entidade.getAprovacao_obrig()); 
					stmt.setString(15, entidade.getObrigatorio()); 
					stmt.setString(16, entidade.getPermite_escolha_no_site()); 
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
			// The out types follow the column kinds: VARCHAR for codes and text, NUMERIC for QTD
			// and SERIE, DECIMAL for the four decimal columns and CHAR for the three flags.
			// Registering slots 2 to 26 makes them in/out, so the values set above are still sent.
			stmt.registerOutParameter(1, Types.VARCHAR);
					stmt.registerOutParameter(2, Types.VARCHAR);
					stmt.registerOutParameter(3, Types.VARCHAR);
					stmt.registerOutParameter(4, Types.VARCHAR);
					stmt.registerOutParameter(5, Types.VARCHAR);
					stmt.registerOutParameter(6, Types.NUMERIC);
					stmt.registerOutParameter(7, Types.DECIMAL);
					stmt.registerOutParameter(8, Types.DECIMAL);
					stmt.registerOutParameter(9, Types.DECIMAL);
					stmt.registerOutParameter(10, Types.DECIMAL);
					stmt.registerOutParameter(11, Types.VARCHAR);
					stmt.registerOutParameter(12, Types.NUMERIC);
					stmt.registerOutParameter(13, Types.VARCHAR);
					stmt.registerOutParameter(14, Types.CHAR);
					stmt.registerOutParameter(15, Types.CHAR);
					stmt.registerOutParameter(16, Types.CHAR);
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
			stmt.execute();
			// The message is read before the columns are copied back; even when the procedure
			// returns a message, the entity is still overwritten with its outputs.
			erro = stmt.getString(1);
					// Every column of entidade is replaced with the procedure's output, the key
					// columns included.
					entidade.setCurso(stmt.getString(2)); 
					entidade.setTurno(stmt.getString(3)); 
					entidade.setCurriculo(stmt.getString(4)); 
					entidade.setGrupo_disc(stmt.getString(5)); 
					// JDBC getShort returns 0 for SQL NULL, so getObject is checked first to keep
					// a missing QTD as null instead of 0.
					entidade.setQtd(stmt.getObject(6) == null ? null : stmt.getShort(6)); 
					entidade.setCreditos(stmt.getBigDecimal(7)); 
					entidade.setHoras_aula(stmt.getBigDecimal(8)); 
					entidade.setHoras_estagio(stmt.getBigDecimal(9)); 
					entidade.setHoras_lab(stmt.getBigDecimal(10)); 
					entidade.setDescricao(stmt.getString(11)); 
					// SERIE uses the same getObject check, so a null serie stays null rather than
					// turning into 0.
					entidade.setSerie(stmt.getObject(12) == null ? null : stmt.getShort(12)); 
					entidade.setCategoria_disc(stmt.getString(13)); 
					entidade.setAprovacao_obrig(stmt.getString(14)); 
					entidade.setObrigatorio(stmt.getString(15)); 
					entidade.setPermite_escolha_no_site(stmt.getString(16)); 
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
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// with only the driver's message; the statement is already closed by the time this
			// block runs.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException( e.getMessage() );
			} else {
				throw new TechneApplicationException( e.getMessage() );
			}
		}
		// The result is the slot-1 text as read after execute, which can be null.
		return erro;
	}
	
	/**
	 * Same call as executePrI, but for a_APoI_LY_GRUPO_ELETIVAS, and only slot 1 is registered as
	 * output. The 25 column values are input only and entidade is not changed. Returns null when
	 * the procedure is absent, otherwise the slot-1 text.
	 */
	@Override
	@SuppressWarnings("unused")
	protected String executePoI(Ly_grupo_eletivas entidade) {
		if (!existeEP("a_APoI_LY_GRUPO_ELETIVAS")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRUPO_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); // retorno da mensagem de erro
					stmt.setString(2, entidade.getCurso()); 
					stmt.setString(3, entidade.getTurno()); 
					stmt.setString(4, entidade.getCurriculo()); 
					stmt.setString(5, entidade.getGrupo_disc()); 
					stmt.setBigDecimal(6, entidade.getQtd()!=null ? new BigDecimal(entidade.getQtd()): null); 
					stmt.setBigDecimal(7, entidade.getCreditos()); 
					stmt.setBigDecimal(8, entidade.getHoras_aula()); 
					stmt.setBigDecimal(9, entidade.getHoras_estagio()); 
					stmt.setBigDecimal(10, entidade.getHoras_lab()); 
					stmt.setString(11, entidade.getDescricao()); 
					stmt.setBigDecimal(12, entidade.getSerie()!=null ? new BigDecimal(entidade.getSerie()): null); 
					stmt.setString(13, entidade.getCategoria_disc()); 
					stmt.setString(14, entidade.getAprovacao_obrig()); 
					stmt.setString(15, entidade.getObrigatorio()); 
					stmt.setString(16, entidade.getPermite_escolha_no_site()); 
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
			stmt.registerOutParameter(1, Types.VARCHAR);
			// This call yields only the slot-1 message; the procedure has no output slot through
			// which to change the entity.
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException( e.getMessage() );
			} else {
				throw new TechneApplicationException( e.getMessage() );
			}
		}
		return erro;
	}
	
	/**
	 * Calls a_APrU_LY_GRUPO_ELETIVAS with 51 slots: slot 1 for the message, 2 to 26 for the stored
	 * row as input only, and 27 to 51 for the new state as in/out. After the call entidadeNova is
	 * overwritten from slots 27 to 51, so the procedure can adjust the values about to be saved,
	 * while entidadeVelha is left as it was. The method takes the new entity first but binds the
	 * old one first.
	 */
	@Override
	protected String executePrU(Ly_grupo_eletivas entidadeNova, Ly_grupo_eletivas entidadeVelha) {
		if (!existeEP("a_APrU_LY_GRUPO_ELETIVAS")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRUPO_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); // retorno da mensagem de erro
					// The old values get no matching registerOutParameter, so they are input only.
					stmt.setString(2, entidadeVelha.getCurso()); 
					stmt.setString(3, entidadeVelha.getTurno()); 
					stmt.setString(4, entidadeVelha.getCurriculo()); 
					stmt.setString(5, entidadeVelha.getGrupo_disc()); 
					stmt.setBigDecimal(6, entidadeVelha.getQtd()!=null ? new BigDecimal(entidadeVelha.getQtd()): null); 
					stmt.setBigDecimal(7, entidadeVelha.getCreditos()); 
					stmt.setBigDecimal(8, entidadeVelha.getHoras_aula()); 
					stmt.setBigDecimal(9, entidadeVelha.getHoras_estagio()); 
					stmt.setBigDecimal(10, entidadeVelha.getHoras_lab()); 
					stmt.setString(11, entidadeVelha.getDescricao()); 
					stmt.setBigDecimal(12, entidadeVelha.getSerie()!=null ? new BigDecimal(entidadeVelha.getSerie()): null); 
					stmt.setString(13, entidadeVelha.getCategoria_disc()); 
					stmt.setString(14, entidadeVelha.getAprovacao_obrig()); 
					stmt.setString(15, entidadeVelha.getObrigatorio()); 
					stmt.setString(16, entidadeVelha.getPermite_escolha_no_site()); 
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
					// Slot n of the new block carries the same column as slot n minus 25 of the
					// old block; for example, curso is slot 2 for the old row and slot 27 for the
					// new one.
					stmt.setString(27, entidadeNova.getCurso()); 
					stmt.setString(28, entidadeNova.getTurno()); 
					stmt.setString(29, entidadeNova.getCurriculo()); 
					stmt.setString(30, entidadeNova.getGrupo_disc()); 
					stmt.setBigDecimal(31, entidadeNova.getQtd()!=null ? new BigDecimal(entidadeNova.getQtd()): null); 
					stmt.setBigDecimal(32, entidadeNova.getCreditos()); 
					stmt.setBigDecimal(33, entidadeNova.getHoras_aula()); 
					stmt.setBigDecimal(34, entidadeNova.getHoras_estagio()); 
					stmt.setBigDecimal(35, entidadeNova.getHoras_lab()); 
					stmt.setString(36, entidadeNova.getDescricao()); 
					stmt.setBigDecimal(37, entidadeNova.getSerie()!=null ? new BigDecimal(entidadeNova.getSerie()): null); 
					stmt.setString(38, entidadeNova.getCategoria_disc()); 
					stmt.setString(39, entidadeNova.getAprovacao_obrig()); 
					stmt.setString(40, entidadeNova.getObrigatorio()); 
					stmt.setString(41, entidadeNova.getPermite_escolha_no_site()); 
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
			// Only slot 1 and the new-entity slots 27 to 51 are registered as output.
			stmt.registerOutParameter(1, Types.VARCHAR);
					stmt.registerOutParameter(27, Types.VARCHAR);
					stmt.registerOutParameter(28, Types.VARCHAR);
					stmt.registerOutParameter(29, Types.VARCHAR);
					stmt.registerOutParameter(30, Types.VARCHAR);
					stmt.registerOutParameter(31, Types.NUMERIC);
					stmt.registerOutParameter(32, Types.DECIMAL);
					stmt.registerOutParameter(33, Types.DECIMAL);
					stmt.registerOutParameter(34, Types.DECIMAL);
					stmt.registerOutParameter(35, Types.DECIMAL);
					stmt.registerOutParameter(36, Types.VARCHAR);
					stmt.registerOutParameter(37, Types.NUMERIC);
					stmt.registerOutParameter(38, Types.VARCHAR);
					stmt.registerOutParameter(39, Types.CHAR);
					stmt.registerOutParameter(40, Types.CHAR);
					stmt.registerOutParameter(41, Types.CHAR);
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
			stmt.execute();
			erro = stmt.getString(1);
					entidadeNova.setCurso(stmt.getString(27)); 
					entidadeNova.setTurno(stmt.getString(28)); 
					entidadeNova.setCurriculo(stmt.getString(29)); 
					entidadeNova.setGrupo_disc(stmt.getString(30)); 
					// Same null guard as in executePrI, keeping a missing QTD null instead of 0.
					entidadeNova.setQtd(stmt.getObject(31) == null ? null : stmt.getShort(31)); 
					entidadeNova.setCreditos(stmt.getBigDecimal(32)); 
					entidadeNova.setHoras_aula(stmt.getBigDecimal(33)); 
					entidadeNova.setHoras_estagio(stmt.getBigDecimal(34)); 
					entidadeNova.setHoras_lab(stmt.getBigDecimal(35)); 
					entidadeNova.setDescricao(stmt.getString(36)); 
					entidadeNova.setSerie(stmt.getObject(37) == null ? null : stmt.getShort(37)); 
					entidadeNova.setCategoria_disc(stmt.getString(38)); 
					entidadeNova.setAprovacao_obrig(stmt.getString(39)); 
					entidadeNova.setObrigatorio(stmt.getString(40)); 
					entidadeNova.setPermite_escolha_no_site(stmt.getString(41)); 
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
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException( e.getMessage() );
			} else {
				throw new TechneApplicationException( e.getMessage() );
			}
		}
		return erro;
	}
	
	/**
	 * Binds the same 51 slots as executePrU, but for a_APoU_LY_GRUPO_ELETIVAS, and registers only
	 * slot 1 as output. Neither entity is changed. Returns null when the procedure is absent,
	 * otherwise the slot-1 text.
	 */
	@Override
	@SuppressWarnings("unused")
	protected String executePoU(Ly_grupo_eletivas entidadeNova, Ly_grupo_eletivas entidadeVelha) {
		if (!existeEP("a_APoU_LY_GRUPO_ELETIVAS")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRUPO_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); // retorno da mensagem de erro
					stmt.setString(2, entidadeVelha.getCurso()); 
					stmt.setString(3, entidadeVelha.getTurno()); 
					stmt.setString(4, entidadeVelha.getCurriculo()); 
					stmt.setString(5, entidadeVelha.getGrupo_disc()); 
					stmt.setBigDecimal(6, entidadeVelha.getQtd()!=null ? new BigDecimal(entidadeVelha.getQtd()): null); 
					stmt.setBigDecimal(7, entidadeVelha.getCreditos()); 
					stmt.setBigDecimal(8, entidadeVelha.getHoras_aula()); 
					stmt.setBigDecimal(9, entidadeVelha.getHoras_estagio()); 
					stmt.setBigDecimal(10, entidadeVelha.getHoras_lab()); 
					stmt.setString(11, entidadeVelha.getDescricao()); 
					stmt.setBigDecimal(12, entidadeVelha.getSerie()!=null ? new BigDecimal(entidadeVelha.getSerie()): null); 
					stmt.setString(13, entidadeVelha.getCategoria_disc()); 
					stmt.setString(14, entidadeVelha.getAprovacao_obrig()); 
					stmt.setString(15, entidadeVelha.getObrigatorio()); 
					stmt.setString(16, entidadeVelha.getPermite_escolha_no_site()); 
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
					stmt.setBigDecimal(31, entidadeNova.getQtd()!=null ? new BigDecimal(entidadeNova.getQtd()): null); 
					stmt.setBigDecimal(32, entidadeNova.getCreditos()); 
					stmt.setBigDecimal(33, entidadeNova.getHoras_aula()); 
					stmt.setBigDecimal(34, entidadeNova.getHoras_estagio()); 
					stmt.setBigDecimal(35, entidadeNova.getHoras_lab()); 
					stmt.setString(36, entidadeNova.getDescricao()); 
					stmt.setBigDecimal(37, entidadeNova.getSerie()!=null ? new BigDecimal(entidadeNova.getSerie()): null); 
					stmt.setString(38, entidadeNova.getCategoria_disc()); 
					stmt.setString(39, entidadeNova.getAprovacao_obrig()); 
					stmt.setString(40, entidadeNova.getObrigatorio()); 
					stmt.setString(41, entidadeNova.getPermite_escolha_no_site()); 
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
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException( e.getMessage() );
			} else {
				throw new TechneApplicationException( e.getMessage() );
			}
		}
		return erro;
	}	
	
	/**
	 * Counterpart of executePrI for a_APrD_LY_GRUPO_ELETIVAS. The 25 columns of the row being
	 * deleted go in through slots 2 to 26 and come back out into entidade, so after the call
	 * entidade holds whatever the procedure returned for each column. Returns null when the
	 * procedure does not exist, otherwise the slot-1 text.
	 */
	@Override
	protected String executePrD(Ly_grupo_eletivas entidade) {
		if (!existeEP("a_APrD_LY_GRUPO_ELETIVAS")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRUPO_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); // retorno da mensagem de erro
					stmt.setString(2, entidade.getCurso()); 
					stmt.setString(3, entidade.getTurno()); 
					stmt.setString(4, entidade.getCurriculo()); 
					stmt.setString(5, entidade.getGrupo_disc()); 
					stmt.setBigDecimal(6, entidade.getQtd()!=null ? new BigDecimal(entidade.getQtd()): null); 
					stmt.setBigDecimal(7, entidade.getCreditos()); 
					stmt.setBigDecimal(8, entidade.getHoras_aula()); 
					stmt.setBigDecimal(9, entidade.getHoras_estagio()); 
					stmt.setBigDecimal(10, entidade.getHoras_lab()); 
					stmt.setString(11, entidade.getDescricao()); 
					stmt.setBigDecimal(12, entidade.getSerie()!=null ? new BigDecimal(entidade.getSerie()): null); 
					stmt.setString(13, entidade.getCategoria_disc()); 
					stmt.setString(14, entidade.getAprovacao_obrig()); 
					stmt.setString(15, entidade.getObrigatorio()); 
					stmt.setString(16, entidade.getPermite_escolha_no_site()); 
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
			stmt.registerOutParameter(1, Types.VARCHAR);
					stmt.registerOutParameter(2, Types.VARCHAR);
					stmt.registerOutParameter(3, Types.VARCHAR);
					stmt.registerOutParameter(4, Types.VARCHAR);
					stmt.registerOutParameter(5, Types.VARCHAR);
					stmt.registerOutParameter(6, Types.NUMERIC);
					stmt.registerOutParameter(7, Types.DECIMAL);
					stmt.registerOutParameter(8, Types.DECIMAL);
					stmt.registerOutParameter(9, Types.DECIMAL);
					stmt.registerOutParameter(10, Types.DECIMAL);
					stmt.registerOutParameter(11, Types.VARCHAR);
					stmt.registerOutParameter(12, Types.NUMERIC);
					stmt.registerOutParameter(13, Types.VARCHAR);
					stmt.registerOutParameter(14, Types.CHAR);
					stmt.registerOutParameter(15, Types.CHAR);
					stmt.registerOutParameter(16, Types.CHAR);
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
			stmt.execute();
			erro = stmt.getString(1);
					// The read-back order follows the set order exactly; a shifted slot number
					// would put one column's value into another column's setter.
					entidade.setCurso(stmt.getString(2)); 
					entidade.setTurno(stmt.getString(3)); 
					entidade.setCurriculo(stmt.getString(4)); 
					entidade.setGrupo_disc(stmt.getString(5)); 
					entidade.setQtd(stmt.getObject(6) == null ? null : stmt.getShort(6)); 
					entidade.setCreditos(stmt.getBigDecimal(7)); 
					entidade.setHoras_aula(stmt.getBigDecimal(8)); 
					entidade.setHoras_estagio(stmt.getBigDecimal(9)); 
					entidade.setHoras_lab(stmt.getBigDecimal(10)); 
					entidade.setDescricao(stmt.getString(11)); 
					// SERIE uses the same getObject check, so a null serie stays null.
					entidade.setSerie(stmt.getObject(12) == null ? null : stmt.getShort(12)); 
					entidade.setCategoria_disc(stmt.getString(13)); 
					entidade.setAprovacao_obrig(stmt.getString(14)); 
					entidade.setObrigatorio(stmt.getString(15)); 
					entidade.setPermite_escolha_no_site(stmt.getString(16)); 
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
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException( e.getMessage() );
			} else {
				throw new TechneApplicationException( e.getMessage() );
			}
		}
		return erro;
	}
	
	/**
	 * Calls a_APoD_LY_GRUPO_ELETIVAS with the same 26 slots as executePrD but registers only slot
	 * 1 as output. The entity is passed in and not modified. Returns null if the procedure is
	 * absent.
	 */
	@Override
	@SuppressWarnings("unused")
	protected String executePoD(Ly_grupo_eletivas entidade) {
		if (!existeEP("a_APoD_LY_GRUPO_ELETIVAS")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRUPO_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); // retorno da mensagem de erro
					stmt.setString(2, entidade.getCurso()); 
					stmt.setString(3, entidade.getTurno()); 
					stmt.setString(4, entidade.getCurriculo()); 
					stmt.setString(5, entidade.getGrupo_disc()); 
					stmt.setBigDecimal(6, entidade.getQtd()!=null ? new BigDecimal(entidade.getQtd()): null); 
					stmt.setBigDecimal(7, entidade.getCreditos()); 
					stmt.setBigDecimal(8, entidade.getHoras_aula()); 
					stmt.setBigDecimal(9, entidade.getHoras_estagio()); 
					stmt.setBigDecimal(10, entidade.getHoras_lab()); 
					stmt.setString(11, entidade.getDescricao()); 
					stmt.setBigDecimal(12, entidade.getSerie()!=null ? new BigDecimal(entidade.getSerie()): null); 
					stmt.setString(13, entidade.getCategoria_disc()); 
					stmt.setString(14, entidade.getAprovacao_obrig()); 
					stmt.setString(15, entidade.getObrigatorio()); 
					stmt.setString(16, entidade.getPermite_escolha_no_site()); 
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
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException( e.getMessage() );
			} else {
				throw new TechneApplicationException( e.getMessage() );
			}
		}
		return erro;
	}	
	
}
