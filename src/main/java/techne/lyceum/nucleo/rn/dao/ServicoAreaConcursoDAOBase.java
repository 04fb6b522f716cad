package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_area_concurso;

/**
 * Classe de Serviço Básico DAO AreaConcurso
 *
 */
public abstract class ServicoAreaConcursoDAOBase extends ServicoDAO<Ly_area_concurso> {

	/**
	 * Holds no state of its own, so every instance behaves the same and all per-call data comes in
	 * as method arguments.
	 */
	public ServicoAreaConcursoDAOBase() {
	}

	public String getTabela() {
		return "LY_AREA_CONCURSO";
	}

	/**
	 * Builds a new list on each call describing the 16 columns in table order: name, type code and
	 * maximum size. The sizes here (20, 20, 500, 500, 1, 1 and 2000 for each FL_FIELD) are the
	 * same limits that validarTamanhoCampos enforces by hand, so a size change must be made in
	 * both places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// A single variable is reused, but each block assigns a fresh DataMap before filling it,
		// so the list never holds the same map twice.
		DataMap tmp = null;

				// AREA and CONCURSO together form the key checked in validarPrimaryKey and the
				// pair looked up in the child tables by the validarReference* methods.
				tmp = new DataMap();
				tmp.put("nomeColuna", "AREA");
				tmp.put("tipoColuna", "T_CODIGO");
				tmp.put("tamanhoColuna", 20);
				listaColunas.add(tmp);
	
				tmp = new DataMap();
				tmp.put("nomeColuna", "CONCURSO");
				tmp.put("tipoColuna", "T_CODIGO");
				tmp.put("tamanhoColuna", 20);
				listaColunas.add(tmp);
	
				// Both formula columns share the 500-character limit that validarTamanhoCampos
				// checks against formula_sem_enem and formula_com_enem.
				tmp = new DataMap();
				tmp.put("nomeColuna", "FORMULA_SEM_ENEM");
				tmp.put("tipoColuna", "T_ALFA500");
				tmp.put("tamanhoColuna", 500);
				listaColunas.add(tmp);
	
				tmp = new DataMap();
				tmp.put("nomeColuna", "FORMULA_COM_ENEM");
				tmp.put("tipoColuna", "T_ALFA500");
				tmp.put("tamanhoColuna", 500);
				listaColunas.add(tmp);
	
				// The two T_SIMNAO columns have size 1, and they are the only ones that the pre
				// procedures register as CHAR rather than VARCHAR outputs.
				tmp = new DataMap();
				tmp.put("nomeColuna", "ATUAL_TOTAL_PONTOS");
				tmp.put("tipoColuna", "T_SIMNAO");
				tmp.put("tamanhoColuna", 1);
				listaColunas.add(tmp);
	
				tmp = new DataMap();
				tmp.put("nomeColuna", "CAND_ENEM_DISPENSA_PROVA");
				tmp.put("tipoColuna", "T_SIMNAO");
				tmp.put("tamanhoColuna", 1);
				listaColunas.add(tmp);
	
				// Ten FL_FIELD columns follow, FL_FIELD_01 to FL_FIELD_10, all typed
				// T_ALFAEXTRALARGE with a 2000-character limit.
				tmp = new DataMap();
				tmp.put("nomeColuna", "FL_FIELD_01");
				tmp.put("tipoColuna", "T_ALFAEXTRALARGE");
				tmp.put("tamanhoColuna", 2000);
				listaColunas.add(tmp);
	
				tmp = new DataMap();
				tmp.put("nomeColuna", "FL_FIELD_02");
				tmp.put("tipoColuna", "T_ALFAEXTRALARGE");
				tmp.put("tamanhoColuna", 2000);
				listaColunas.add(tmp);
	
				tmp = new DataMap();
				tmp.put("nomeColuna", "FL_FIELD_03");
				tmp.put("tipoColuna", "T_ALFAEXTRALARGE");
				tmp.put("tamanhoColuna", 2000);
				listaColunas.add(tmp);
	
				tmp = new DataMap();
				tmp.put("nomeColuna", "FL_FIELD_04");
				tmp.put("tipoColuna", "T_ALFAEXTRALARGE");
				tmp.put("tamanhoColuna", 2000);
				listaColunas.add(tmp);
	
				tmp = new DataMap();
				tmp.put("nomeColuna", "FL_FIELD_05");
				tmp.put("tipoColuna", "T_ALFAEXTRALARGE");
				tmp.put("tamanhoColuna", 2000);
				listaColunas.add(tmp);
	
				tmp = new DataMap();
				tmp.put("nomeColuna", "FL_FIELD_06");
				tmp.put("tipoColuna", "T_ALFAEXTRALARGE");
				tmp.put("tamanhoColuna", 2000);
				listaColunas.add(tmp);
	
				tmp = new DataMap();
				tmp.put("nomeColuna", "FL_FIELD_07");
				tmp.put("tipoColuna", "T_ALFAEXTRALARGE");
				tmp.put("tamanhoColuna", 2000);
				listaColunas.add(tmp);
	
				tmp = new DataMap();
				tmp.put("nomeColuna", "FL_FIELD_08");
				tmp.put("tipoColuna", "T_ALFAEXTRALARGE");
				tmp.put("tamanhoColuna", 2000);
				listaColunas.add(tmp);
	
				tmp = new DataMap();
				tmp.put("nomeColuna", "FL_FIELD_09");
				tmp.put("tipoColuna", "T_ALFAEXTRALARGE");
				tmp.put("tamanhoColuna", 2000);
				listaColunas.add(tmp);
	
				tmp = new DataMap();
				tmp.put("nomeColuna", "FL_FIELD_10");
				tmp.put("tipoColuna", "T_ALFAEXTRALARGE");
				tmp.put("tamanhoColuna", 2000);
				listaColunas.add(tmp);
	
		// The list order matches the parameter order 2 to 17 used by every stored-procedure call
		// below.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text through a fixed chain of exact string comparisons.
	 * Validation methods pass literal keys, and the foreign-key and reference checks pass keys
	 * assembled at run time. A null key throws NullPointerException at the first equals call,
	 * because the comparison is made on the key.
	 */
	public String getErrorMessage(String chave) {
		// Every branch follows one pattern: if MensagemLyceum.get returns something different from
		// the key, that text wins; if it returns the key unchanged, the hard-coded Portuguese
		// default below is used.
		if (chave.equals("lyceum.ly_area_concurso.cadastro.campo.area.nao.informado")) {
			// The lookup is made twice, once for the comparison and once for the return, so both
			// calls see the same key and whatever MensagemLyceum answers for it.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo area não informado.";
		}
		// The tamanho keys are thrown by validarTamanhoCampos, one per column, while the
		// campo...nao.informado keys come only from validarNull for the two key columns.
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.area.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo area não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.campo.concurso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo concurso não informado.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.concurso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo concurso não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.formula_sem_enem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo formula_sem_enem não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.formula_com_enem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo formula_com_enem não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.atual_total_pontos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo atual_total_pontos não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.cand_enem_dispensa_prova.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo cand_enem_dispensa_prova não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_01 não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_02 não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_03 não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_04 não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_05 não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_06 não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_07 não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_08 não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_09 não permitido.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_10 não permitido.";
		}
		// Thrown by validarPrimaryKey on removal or alteration when the key does not exist in the
		// table.
		if (chave.equals("lyceum.ly_area_concurso.cadastro.areaconcurso.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "AreaConcurso não cadastrado.";
		}
		// Thrown by validarPrimaryKey on insertion when a row with the same key already exists.
		if (chave.equals("lyceum.ly_area_concurso.cadastro.areaconcurso.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "AreaConcurso já cadastrado.";
		}
		// These four keys are not written literally anywhere else. The foreign-key checks build
		// them as "lyceum.ly_area_concurso.cadastro." + lower-cased operation + suffix, so the
		// operation's text must lower-case to insercao or alteracao for a match.
		if (chave.equals("lyceum.ly_area_concurso.cadastro.insercao.nao.permitida.nao.existe.area.associado.a.areaconcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Area associado a AreaConcurso.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.alteracao.nao.permitida.nao.existe.area.associado.a.areaconcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Area associado a AreaConcurso.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.areaconcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Concurso associado a AreaConcurso.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.areaconcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Concurso associado a AreaConcurso.";
		}
		// The reference checks build these keys the same way. For example, an operation printing
		// as REMOCAO with the listaespera suffix gives
		// lyceum.ly_area_concurso.cadastro.remocao.nao.permitida.existe.areaconcurso.associado.a.listaespera,
		// which matches this branch.
		if (chave.equals("lyceum.ly_area_concurso.cadastro.remocao.nao.permitida.existe.areaconcurso.associado.a.listaespera")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe AreaConcurso associado a ListaEspera.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.alteracao.nao.permitida.existe.areaconcurso.associado.a.listaespera")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe AreaConcurso associado a ListaEspera.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.remocao.nao.permitida.existe.areaconcurso.associado.a.candidato")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe AreaConcurso associado a Candidato.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.alteracao.nao.permitida.existe.areaconcurso.associado.a.candidato")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe AreaConcurso associado a Candidato.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.remocao.nao.permitida.existe.areaconcurso.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe AreaConcurso associado a CursoVest.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.alteracao.nao.permitida.existe.areaconcurso.associado.a.cursovest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe AreaConcurso associado a CursoVest.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.remocao.nao.permitida.existe.areaconcurso.associado.a.provaconcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe AreaConcurso associado a ProvaConcurso.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.alteracao.nao.permitida.existe.areaconcurso.associado.a.provaconcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe AreaConcurso associado a ProvaConcurso.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.remocao.nao.permitida.existe.areaconcurso.associado.a.ofertacurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe AreaConcurso associado a OfertaCurso.";
		}
		if (chave.equals("lyceum.ly_area_concurso.cadastro.alteracao.nao.permitida.existe.areaconcurso.associado.a.ofertacurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe AreaConcurso associado a OfertaCurso.";
		}
		// An unknown key falls through every branch and is returned as is, so the exception
		// message then shows the raw key instead of a sentence.
		return chave;
	}

	/**
	 * Rejects an entity whose AREA or CONCURSO is reported missing by Validacoes.ehNullOuVazio. No
	 * other column is required here, and the validaIdentity flag does not change what is checked.
	 */
	protected void validarNull(Ly_area_concurso entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getArea())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.campo.area.nao.informado"));
		}
		// AREA is checked first, so when both key columns are missing only the area message is
		// reported.
		if (Validacoes.ehNullOuVazio(entidade.getConcurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.campo.concurso.nao.informado"));
		}
	}

	/**
	 * Compares each non-null string column with the size listed in getDefinicaoColunas and throws
	 * at the first one that is too long, working in column order. Null values are skipped, so
	 * missing data passes here and is left to validarNull for the key columns.
	 */
	protected void validarTamanhoCampos(Ly_area_concurso entidade) {
		// Length is counted in Java chars, so a 21-character AREA fails while exactly 20 passes.
		if (entidade.getArea() != null && entidade.getArea().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.area.nao.permitido"));
		}
		if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.concurso.nao.permitido"));
		}
		if (entidade.getFormula_sem_enem() != null && entidade.getFormula_sem_enem().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.formula_sem_enem.nao.permitido"));
		}
		if (entidade.getFormula_com_enem() != null && entidade.getFormula_com_enem().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.formula_com_enem.nao.permitido"));
		}
		// The two yes/no columns allow one character, so a value such as "S" passes but a
		// two-character value like "SN" throws the atual_total_pontos size message.
		if (entidade.getAtual_total_pontos() != null && entidade.getAtual_total_pontos().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.atual_total_pontos.nao.permitido"));
		}
		if (entidade.getCand_enem_dispensa_prova() != null && entidade.getCand_enem_dispensa_prova().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.cand_enem_dispensa_prova.nao.permitido"));
		}
		// All ten FL_FIELD columns share the 2000-character limit. A 2001-character FL_FIELD_01
		// stops validation before FL_FIELD_02 is looked at.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check from the operation: the new one on insertion, the old one on
	 * removal, and both on alteration. Any other operation value runs no field checks.
	 */
	@Override
	protected void validarCampos(Ly_area_concurso entidadeVelha, Ly_area_concurso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal only the old entity is passed in with data, so it is the one whose key
			// columns and sizes must hold.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration the new entity is checked before the old one, so a fault in the new
			// values is reported first.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks key existence through getRepositorio().existePK against the Ly_area_concurso table,
	 * using the entity's own getPK.
	 */
	@Override
	protected void validarPrimaryKey(Ly_area_concurso entidadeVelha, Ly_area_concurso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal needs a non-null key that exists; a null key fails at once without a
			// repository call because of the short-circuit ||.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_area_concurso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.areaconcurso.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null new key passes this check and only a non-null key that is
			// missing from the table is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_area_concurso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.areaconcurso.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insertion a null key passes, and a non-null key already present throws the
			// ja.cadastrado message.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_area_concurso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_area_concurso.cadastro.areaconcurso.ja.cadastrado"));
			}
		}
	}

	/**
	 * Makes sure the new AREA exists in LY_AREA before insertion or alteration; removal is not
	 * checked here.
	 */
	protected void validarForeignKeyFkLyAreaAreaAreaLyArea(Ly_area_concurso entidadeVelha, Ly_area_concurso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null AREA skips the lookup, leaving missing values to validarNull.
			if (entidadeNova.getArea() == null) {
				return;
			}
			// On alteration an unchanged AREA is not looked up again. The comparison calls equals
			// on the new value, which is non-null by this point.
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getArea().equals(entidadeVelha.getArea())) {
					return;
				}
			}

			// SELECT DISTINCT 1 only needs to show that a row exists; no column value is read
			// back.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_AREA");
			query.append(" WHERE ");
			query.append(" LY_AREA.AREA = :area ");

			Map<String, Object> params = new HashMap<String, Object>();
			// The value is bound through the named :area parameter rather than joined into the SQL
			// text.
			params.put("area", entidadeNova.getArea());

			// When existeRegistroSql reports no matching row, the key is built from the operation,
			// e.g. alteracao gives
			// lyceum.ly_area_concurso.cadastro.alteracao.nao.permitida.nao.existe.area.associado.a.areaconcurso.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_area_concurso.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.area.associado.a.areaconcurso").toString()));
			}
		}
	}


	/**
	 * Same rule as the AREA check but against LY_CONCURSO: skipped for a null or unchanged
	 * CONCURSO, and it throws the concurso message when the value is not found.
	 */
	protected void validarForeignKeyFkLyAreaConcAreaLyConcu(Ly_area_concurso entidadeVelha, Ly_area_concurso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getConcurso() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())) {
					return;
				}
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_CONCURSO");
			query.append(" WHERE ");
			query.append(" LY_CONCURSO.CONCURSO = :concurso ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeNova.getConcurso());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_area_concurso.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.concurso.associado.a.areaconcurso").toString()));
			}
		}
	}

	/**
	 * AREA is checked before CONCURSO, so when both are invalid only the area message reaches the
	 * caller.
	 */
	@Override
	protected void validarForeignKey(Ly_area_concurso entidadeVelha, Ly_area_concurso entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyAreaAreaAreaLyArea(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAreaConcAreaLyConcu(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks removal while LY_LISTA_ESPERA still has a row with the same AREA and CONCURSO pair;
	 * other operations pass through untouched.
	 */
	protected void validarReferenceFkListaEspLyArea(Ly_area_concurso entidadeVelha, Ly_area_concurso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_LISTA_ESPERA");
			query.append(" WHERE ");
			query.append(" LY_LISTA_ESPERA.AREA = :area ");
			query.append(" AND  LY_LISTA_ESPERA.CONCURSO = :concurso ");

			// Both parameters come from the old entity, the row being removed, and entidadeNova is
			// never read here.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("area", entidadeVelha.getArea());
			params.put("concurso", entidadeVelha.getConcurso());

			// The test is inverted compared with the foreign-key checks: finding a row throws,
			// because a dependent row exists.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_area_concurso.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.areaconcurso.associado.a.listaespera").toString()));
			}
		}
	}


	/**
	 * Same removal guard against LY_CANDIDATO, matching CONCURSO and AREA; the condition order in
	 * the WHERE clause does not change the result.
	 */
	protected void validarReferenceFkLyCandiCandAreaLyArea(Ly_area_concurso entidadeVelha, Ly_area_concurso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_CANDIDATO");
			query.append(" WHERE ");
			query.append(" LY_CANDIDATO.CONCURSO = :concurso ");
			query.append(" AND  LY_CANDIDATO.AREA = :area ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeVelha.getConcurso());
			params.put("area", entidadeVelha.getArea());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_area_concurso.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.areaconcurso.associado.a.candidato").toString()));
			}
		}
	}


	/**
	 * Same removal guard against LY_CURSO_VEST rows that share the AREA and CONCURSO pair.
	 */
	protected void validarReferenceFkLyCursoAreaconcLyArea(Ly_area_concurso entidadeVelha, Ly_area_concurso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_CURSO_VEST");
			query.append(" WHERE ");
			query.append(" LY_CURSO_VEST.AREA = :area ");
			query.append(" AND  LY_CURSO_VEST.CONCURSO = :concurso ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("area", entidadeVelha.getArea());
			params.put("concurso", entidadeVelha.getConcurso());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_area_concurso.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.areaconcurso.associado.a.cursovest").toString()));
			}
		}
	}


	/**
	 * Same removal guard against LY_PROVA_CONCURSO rows that share the AREA and CONCURSO pair.
	 */
	protected void validarReferenceFkLyProvaAreaconcLyArea(Ly_area_concurso entidadeVelha, Ly_area_concurso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_PROVA_CONCURSO");
			query.append(" WHERE ");
			query.append(" LY_PROVA_CONCURSO.AREA = :area ");
			query.append(" AND  LY_PROVA_CONCURSO.CONCURSO = :concurso ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("area", entidadeVelha.getArea());
			params.put("concurso", entidadeVelha.getConcurso());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_area_concurso.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.areaconcurso.associado.a.provaconcurso").toString()));
			}
		}
	}


	/**
	 * Same removal guard against LY_OFERTA_CURSO rows that share the CONCURSO and AREA pair.
	 */
	protected void validarReferenceFkOfertacursoAreaconcurso(Ly_area_concurso entidadeVelha, Ly_area_concurso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_OFERTA_CURSO");
			query.append(" WHERE ");
			query.append(" LY_OFERTA_CURSO.CONCURSO = :concurso ");
			query.append(" AND  LY_OFERTA_CURSO.AREA = :area ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeVelha.getConcurso());
			params.put("area", entidadeVelha.getArea());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_area_concurso.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.areaconcurso.associado.a.ofertacurso").toString()));
			}
		}
	}

	/**
	 * Runs the five dependent-table checks in a fixed order. The first table found holding the
	 * pair decides the message, e.g. a pair used in both LY_LISTA_ESPERA and LY_CANDIDATO reports
	 * lista espera.
	 */
	@Override
	protected void validarReferencias(Ly_area_concurso entidadeVelha, Ly_area_concurso entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkListaEspLyArea(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCandiCandAreaLyArea(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCursoAreaconcLyArea(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyProvaAreaconcLyArea(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkOfertacursoAreaconcurso(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Runs the pre-insert procedure, which can reject the insert through its first parameter or
	 * change the entity's values before the write.
	 */
	@Override
	protected String executePrI(Ly_area_concurso entidade) {
		// When the procedure is not reported present, the method returns null at once, without
		// opening a statement or changing the entity.
		if (!existeEP("a_APrI_LY_AREA_CONCURSO")) {
			return null; 
		}
		String erro = "";
		// Only the CallableStatement is closed by try-with-resources; the connection comes from
		// the repository and is left open here.
		Connection conn = getRepositorio().getConnection();
		// Seventeen placeholders: slot 1 carries the error text and slots 2 to 17 carry the
		// columns in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AREA_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 is sent as SQL NULL and then registered as an output, so whatever text the
			// procedure leaves there comes back as the result.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getArea());  
			stmt.setString(3, entidade.getConcurso());  
			stmt.setString(4, entidade.getFormula_sem_enem());  
			stmt.setString(5, entidade.getFormula_com_enem());  
			stmt.setString(6, entidade.getAtual_total_pontos());  
			stmt.setString(7, entidade.getCand_enem_dispensa_prova());  
			stmt.setString(8, entidade.getFl_field_01());  
			stmt.setString(9, entidade.getFl_field_02());  
			stmt.setString(10, entidade.getFl_field_03());  
			stmt.setString(11, entidade.getFl_field_04());  
			stmt.setString(12, entidade.getFl_field_05());  
			stmt.setString(13, entidade.getFl_field_06());  
			stmt.setString(14, entidade.getFl_field_07());  
			stmt.setString(15, entidade.getFl_field_08());  
			stmt.setString(16, entidade.getFl_field_09());  
			stmt.setString(17, entidade.getFl_field_10());  
			// Every slot is registered as an output so the procedure can change any column before
			// the insert.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			// Slots 6 and 7 are the single-character yes/no columns, registered as CHAR; all other
			// slots are VARCHAR.
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.CHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			// The procedure runs only after every input is bound and every output registered;
			// getString calls are valid only after execute.
			stmt.execute();
			erro = stmt.getString(1);
			// Each column is overwritten from its slot, so a procedure that returns NULL for a
			// slot leaves the entity with null there.
			entidade.setArea(stmt.getString(2));
			entidade.setConcurso(stmt.getString(3));
			entidade.setFormula_sem_enem(stmt.getString(4));
			entidade.setFormula_com_enem(stmt.getString(5));
			entidade.setAtual_total_pontos(stmt.getString(6));
			entidade.setCand_enem_dispensa_prova(stmt.getString(7));
			entidade.setFl_field_01(stmt.getString(8));
			entidade.setFl_field_02(stmt.getString(9));
			entidade.setFl_field_03(stmt.getString(10));
			entidade.setFl_field_04(stmt.getString(11));
			entidade.setFl_field_05(stmt.getString(12));
			entidade.setFl_field_06(stmt.getString(13));
			entidade.setFl_field_07(stmt.getString(14));
			entidade.setFl_field_08(stmt.getString(15));
			entidade.setFl_field_09(stmt.getString(16));
			entidade.setFl_field_10(stmt.getString(17));
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying only the message text, so the code and cause are not passed on.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Returns the procedure's slot-1 text, which may be null; the caller decides what a
		// non-null value means.
		return erro;
	}

	/**
	 * Runs the post-insert procedure with the same 17-slot layout, but only slot 1 is read back,
	 * so the entity is never changed here.
	 */
	@Override
	protected String executePoI(Ly_area_concurso entidade) {
		if (!existeEP("a_APoI_LY_AREA_CONCURSO")) {
			return null; 
		}
		String erro = "";
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AREA_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 goes in as NULL and comes out as the error text, just as in executePrI.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getArea());  
			stmt.setString(3, entidade.getConcurso());  
			stmt.setString(4, entidade.getFormula_sem_enem());  
			stmt.setString(5, entidade.getFormula_com_enem());  
			stmt.setString(6, entidade.getAtual_total_pontos());  
			stmt.setString(7, entidade.getCand_enem_dispensa_prova());  
			stmt.setString(8, entidade.getFl_field_01());  
			stmt.setString(9, entidade.getFl_field_02());  
			stmt.setString(10, entidade.getFl_field_03());  
			stmt.setString(11, entidade.getFl_field_04());  
			stmt.setString(12, entidade.getFl_field_05());  
			stmt.setString(13, entidade.getFl_field_06());  
			stmt.setString(14, entidade.getFl_field_07());  
			stmt.setString(15, entidade.getFl_field_08());  
			stmt.setString(16, entidade.getFl_field_09());  
			stmt.setString(17, entidade.getFl_field_10());  
			// Only slot 1 is registered as an output; slots 2 to 17 are inputs only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			// Returns the procedure's text from slot 1, or null if the procedure left it empty.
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
	 * Runs the pre-update procedure with both versions of the row, and can rewrite the new values
	 * before the update. Note the argument order is new then old, while the slots list old values
	 * before new ones.
	 */
	@Override
	protected String executePrU(Ly_area_concurso entidadeNova, Ly_area_concurso entidadeVelha) {
		// Returns null without touching either entity when the procedure is not reported present.
		if (!existeEP("a_APrU_LY_AREA_CONCURSO")) {
			return null; 
		}
		String erro = "";
		// Thirty-three slots: 1 for the error text, 2 to 17 for the old row and 18 to 33 for the
		// new row, each in getDefinicaoColunas order.
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AREA_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			// The old values go in as inputs only, so the procedure can read but never change
			// entidadeVelha.
			stmt.setString(2, entidadeVelha.getArea());  
			stmt.setString(3, entidadeVelha.getConcurso());  
			stmt.setString(4, entidadeVelha.getFormula_sem_enem());  
			stmt.setString(5, entidadeVelha.getFormula_com_enem());  
			stmt.setString(6, entidadeVelha.getAtual_total_pontos());  
			stmt.setString(7, entidadeVelha.getCand_enem_dispensa_prova());  
			stmt.setString(8, entidadeVelha.getFl_field_01());  
			stmt.setString(9, entidadeVelha.getFl_field_02());  
			stmt.setString(10, entidadeVelha.getFl_field_03());  
			stmt.setString(11, entidadeVelha.getFl_field_04());  
			stmt.setString(12, entidadeVelha.getFl_field_05());  
			stmt.setString(13, entidadeVelha.getFl_field_06());  
			stmt.setString(14, entidadeVelha.getFl_field_07());  
			stmt.setString(15, entidadeVelha.getFl_field_08());  
			stmt.setString(16, entidadeVelha.getFl_field_09());  
			stmt.setString(17, entidadeVelha.getFl_field_10());  
			// The new values start at slot 18; a column's slot is its old slot plus 16, e.g.
			// CONCURSO is 3 for the old row and 19 for the new one.
			stmt.setString(18, entidadeNova.getArea());  
			stmt.setString(19, entidadeNova.getConcurso());  
			stmt.setString(20, entidadeNova.getFormula_sem_enem());  
			stmt.setString(21, entidadeNova.getFormula_com_enem());  
			stmt.setString(22, entidadeNova.getAtual_total_pontos());  
			stmt.setString(23, entidadeNova.getCand_enem_dispensa_prova());  
			stmt.setString(24, entidadeNova.getFl_field_01());  
			stmt.setString(25, entidadeNova.getFl_field_02());  
			stmt.setString(26, entidadeNova.getFl_field_03());  
			stmt.setString(27, entidadeNova.getFl_field_04());  
			stmt.setString(28, entidadeNova.getFl_field_05());  
			stmt.setString(29, entidadeNova.getFl_field_06());  
			stmt.setString(30, entidadeNova.getFl_field_07());  
			stmt.setString(31, entidadeNova.getFl_field_08());  
			stmt.setString(32, entidadeNova.getFl_field_09());  
			stmt.setString(33, entidadeNova.getFl_field_10());  
			// Slot 1 and slots 18 to 33 are registered as outputs, and slots 22 and 23, the yes/no
			// columns, are CHAR.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.CHAR);
			stmt.registerOutParameter(23, java.sql.Types.CHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova is updated from the outputs, so after this call it holds whatever
			// the procedure returned for each column.
			entidadeNova.setArea(stmt.getString(18));
			entidadeNova.setConcurso(stmt.getString(19));
			entidadeNova.setFormula_sem_enem(stmt.getString(20));
			entidadeNova.setFormula_com_enem(stmt.getString(21));
			entidadeNova.setAtual_total_pontos(stmt.getString(22));
			entidadeNova.setCand_enem_dispensa_prova(stmt.getString(23));
			entidadeNova.setFl_field_01(stmt.getString(24));
			entidadeNova.setFl_field_02(stmt.getString(25));
			entidadeNova.setFl_field_03(stmt.getString(26));
			entidadeNova.setFl_field_04(stmt.getString(27));
			entidadeNova.setFl_field_05(stmt.getString(28));
			entidadeNova.setFl_field_06(stmt.getString(29));
			entidadeNova.setFl_field_07(stmt.getString(30));
			entidadeNova.setFl_field_08(stmt.getString(31));
			entidadeNova.setFl_field_09(stmt.getString(32));
			entidadeNova.setFl_field_10(stmt.getString(33));
		} catch (SQLException e) {
			// Database errors are wrapped the same way as in the insert hooks, keeping only the
			// message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Returns the slot-1 text from the procedure, or null when the procedure left it empty.
		return erro;
	}

	/**
	 * Runs the post-update procedure with the same 33-slot layout as executePrU, but reads back
	 * only slot 1 and leaves both entities unchanged.
	 */
	@Override
	protected String executePoU(Ly_area_concurso entidadeNova, Ly_area_concurso entidadeVelha) {
		// Returns null when existeEP does not report the post-update procedure.
		if (!existeEP("a_APoU_LY_AREA_CONCURSO")) {
			return null; 
		}
		String erro = "";
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AREA_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getArea());  
			stmt.setString(3, entidadeVelha.getConcurso());  
			stmt.setString(4, entidadeVelha.getFormula_sem_enem());  
			stmt.setString(5, entidadeVelha.getFormula_com_enem());  
			stmt.setString(6, entidadeVelha.getAtual_total_pontos());  
			stmt.setString(7, entidadeVelha.getCand_enem_dispensa_prova());  
			stmt.setString(8, entidadeVelha.getFl_field_01());  
			stmt.setString(9, entidadeVelha.getFl_field_02());  
			stmt.setString(10, entidadeVelha.getFl_field_03());  
			stmt.setString(11, entidadeVelha.getFl_field_04());  
			stmt.setString(12, entidadeVelha.getFl_field_05());  
			stmt.setString(13, entidadeVelha.getFl_field_06());  
			stmt.setString(14, entidadeVelha.getFl_field_07());  
			stmt.setString(15, entidadeVelha.getFl_field_08());  
			stmt.setString(16, entidadeVelha.getFl_field_09());  
			stmt.setString(17, entidadeVelha.getFl_field_10());  
			stmt.setString(18, entidadeNova.getArea());  
			stmt.setString(19, entidadeNova.getConcurso());  
			stmt.setString(20, entidadeNova.getFormula_sem_enem());  
			stmt.setString(21, entidadeNova.getFormula_com_enem());  
			stmt.setString(22, entidadeNova.getAtual_total_pontos());  
			stmt.setString(23, entidadeNova.getCand_enem_dispensa_prova());  
			stmt.setString(24, entidadeNova.getFl_field_01());  
			stmt.setString(25, entidadeNova.getFl_field_02());  
			stmt.setString(26, entidadeNova.getFl_field_03());  
			stmt.setString(27, entidadeNova.getFl_field_04());  
			stmt.setString(28, entidadeNova.getFl_field_05());  
			stmt.setString(29, entidadeNova.getFl_field_06());  
			stmt.setString(30, entidadeNova.getFl_field_07());  
			stmt.setString(31, entidadeNova.getFl_field_08());  
			stmt.setString(32, entidadeNova.getFl_field_09());  
			stmt.setString(33, entidadeNova.getFl_field_10());  
			// Only slot 1 is registered as an output, so neither the old-value nor the new-value
			// slots are read after execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
	 * Runs the pre-delete procedure on the row being removed, which can also rewrite that entity's
	 * values through slots 2 to 17.
	 */
	@Override
	protected String executePrD(Ly_area_concurso entidade) {
		// Returns null without any database call when the procedure is not reported present.
		if (!existeEP("a_APrD_LY_AREA_CONCURSO")) {
			return null; 
		}
		String erro = "";
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AREA_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getArea());  
			stmt.setString(3, entidade.getConcurso());  
			stmt.setString(4, entidade.getFormula_sem_enem());  
			stmt.setString(5, entidade.getFormula_com_enem());  
			stmt.setString(6, entidade.getAtual_total_pontos());  
			stmt.setString(7, entidade.getCand_enem_dispensa_prova());  
			stmt.setString(8, entidade.getFl_field_01());  
			stmt.setString(9, entidade.getFl_field_02());  
			stmt.setString(10, entidade.getFl_field_03());  
			stmt.setString(11, entidade.getFl_field_04());  
			stmt.setString(12, entidade.getFl_field_05());  
			stmt.setString(13, entidade.getFl_field_06());  
			stmt.setString(14, entidade.getFl_field_07());  
			stmt.setString(15, entidade.getFl_field_08());  
			stmt.setString(16, entidade.getFl_field_09());  
			stmt.setString(17, entidade.getFl_field_10());  
			// All 17 slots are outputs, as in executePrI, with CHAR for the two yes/no slots 6 and
			// 7.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.CHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The entity is overwritten from the procedure's outputs, so later steps work with the
			// values the procedure returned.
			entidade.setArea(stmt.getString(2));
			entidade.setConcurso(stmt.getString(3));
			entidade.setFormula_sem_enem(stmt.getString(4));
			entidade.setFormula_com_enem(stmt.getString(5));
			entidade.setAtual_total_pontos(stmt.getString(6));
			entidade.setCand_enem_dispensa_prova(stmt.getString(7));
			entidade.setFl_field_01(stmt.getString(8));
			entidade.setFl_field_02(stmt.getString(9));
			entidade.setFl_field_03(stmt.getString(10));
			entidade.setFl_field_04(stmt.getString(11));
			entidade.setFl_field_05(stmt.getString(12));
			entidade.setFl_field_06(stmt.getString(13));
			entidade.setFl_field_07(stmt.getString(14));
			entidade.setFl_field_08(stmt.getString(15));
			entidade.setFl_field_09(stmt.getString(16));
			entidade.setFl_field_10(stmt.getString(17));
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException with only its message,
			// whichever branch the error code picks.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Runs the post-delete procedure with the 17-slot layout, and reads back only the error text
	 * in slot 1.
	 */
	@Override
	protected String executePoD(Ly_area_concurso entidade) {
		// Returns null when existeEP does not report the post-delete procedure.
		if (!existeEP("a_APoD_LY_AREA_CONCURSO")) {
			return null; 
		}
		String erro = "";
		Connection conn = getRepositorio().getConnection();
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AREA_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getArea());  
			stmt.setString(3, entidade.getConcurso());  
			stmt.setString(4, entidade.getFormula_sem_enem());  
			stmt.setString(5, entidade.getFormula_com_enem());  
			stmt.setString(6, entidade.getAtual_total_pontos());  
			stmt.setString(7, entidade.getCand_enem_dispensa_prova());  
			stmt.setString(8, entidade.getFl_field_01());  
			stmt.setString(9, entidade.getFl_field_02());  
			stmt.setString(10, entidade.getFl_field_03());  
			stmt.setString(11, entidade.getFl_field_04());  
			stmt.setString(12, entidade.getFl_field_05());  
			stmt.setString(13, entidade.getFl_field_06());  
			stmt.setString(14, entidade.getFl_field_07());  
			stmt.setString(15, entidade.getFl_field_08());  
			stmt.setString(16, entidade.getFl_field_09());  
			stmt.setString(17, entidade.getFl_field_10());  
			// Only slot 1 is registered as an output, so the entity passed in is left as it was.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Returns the slot-1 text, or null if the procedure set none, and the caller decides what
		// it means.
		return erro;
	}

}
