/*
 * Describes the AY_ITEMCC table to the generic ServicoDAO layer and supplies its per-table rules:
 * a column list with types and sizes, a message lookup, validation hooks and stored-procedure
 * hooks. The validation hooks receive the old row, the new row and the operation. They check
 * required fields, field lengths and primary key existence, and foreign keys into AY_PROCVALID and
 * AY_TIPODOC. On removal they also check for rows in dependent tables that still point at the
 * item, and each failure throws LyceumException with text from getErrorMessage. The execute hooks
 * call an a_AP*_AY_ITEMCC procedure only when existeEP finds it and return its error text from out
 * parameter 1; some of them also copy the returned column values back into the entity.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_itemcc;

/**
 * Abstract, so a concrete subclass is what gets instantiated, and any hook here can be overridden
 * there. In this class, insertion checks read the new entity, removal checks read the old one, and
 * alteration reads the new one and, in some checks, the old one too.
 */
public abstract class ServicoItemccDAOBase extends ServicoDAO<Ay_itemcc> {

	/**
	 * Physical table name for this DAO. The stored procedure names and the SQL below embed the
	 * same name, so renaming the table means changing them as well.
	 */
	public String getTabela() {
		return "AY_ITEMCC";
	}

	/**
	 * Builds a new list on every call, with one DataMap per column holding the keys nomeColuna,
	 * tipoColuna and tamanhoColuna in a fixed order. The sizes here are the same limits that
	 * validarTamanhoCampos enforces, e.g. 15 for ITEMCC and 30 for PVAL_PROCVALID, so a size
	 * change must be made in both places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Coluna: ITEMCC. Tipo: varchar, PK? true
		DataMap itemcc = new DataMap();
			itemcc.put("nomeColuna", "ITEMCC");
			itemcc.put("tipoColuna", "varchar");
			// The ITEMCC value is what every dependent-table query in the validarReference methods
			// binds as :itemcc.
			itemcc.put("tamanhoColuna", 15);
		listaColunas.add(itemcc);

		// Coluna: TIPODOC_TIPODOC. Tipo: varchar, PK? false
		DataMap tipodoc_tipodoc = new DataMap();
			tipodoc_tipodoc.put("nomeColuna", "TIPODOC_TIPODOC");
			tipodoc_tipodoc.put("tipoColuna", "varchar");
			tipodoc_tipodoc.put("tamanhoColuna", 2);
		listaColunas.add(tipodoc_tipodoc);

		// Coluna: PVAL_PROCVALID. Tipo: varchar, PK? false
		DataMap pval_procvalid = new DataMap();
			pval_procvalid.put("nomeColuna", "PVAL_PROCVALID");
			pval_procvalid.put("tipoColuna", "varchar");
			pval_procvalid.put("tamanhoColuna", 30);
		listaColunas.add(pval_procvalid);

		// Coluna: SIZECAMPO. Tipo: numeric, PK? false
		DataMap sizecampo = new DataMap();
			sizecampo.put("nomeColuna", "SIZECAMPO");
			sizecampo.put("tipoColuna", "numeric");
			sizecampo.put("tamanhoColuna", 2);
		listaColunas.add(sizecampo);

		// Coluna: PADRAO. Tipo: char, PK? false
		DataMap padrao = new DataMap();
			padrao.put("nomeColuna", "PADRAO");
			padrao.put("tipoColuna", "char");
			padrao.put("tamanhoColuna", 1);
		listaColunas.add(padrao);

		// Coluna: TIPOROTINA. Tipo: varchar, PK? false
		DataMap tiporotina = new DataMap();
			tiporotina.put("nomeColuna", "TIPOROTINA");
			tiporotina.put("tipoColuna", "varchar");
			tiporotina.put("tamanhoColuna", 10);
		listaColunas.add(tiporotina);

		// Coluna: FLEX_CAMPO_01. Tipo: varchar, PK? false
		DataMap flex_campo_01 = new DataMap();
			// The five FLEX_CAMPO columns share the 2000-character limit and are all optional,
			// since validarNull never checks them.
			flex_campo_01.put("nomeColuna", "FLEX_CAMPO_01");
			flex_campo_01.put("tipoColuna", "varchar");
			flex_campo_01.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_01);

		// Coluna: FLEX_CAMPO_02. Tipo: varchar, PK? false
		DataMap flex_campo_02 = new DataMap();
			flex_campo_02.put("nomeColuna", "FLEX_CAMPO_02");
			flex_campo_02.put("tipoColuna", "varchar");
			flex_campo_02.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_02);

		// Coluna: FLEX_CAMPO_03. Tipo: varchar, PK? false
		DataMap flex_campo_03 = new DataMap();
			flex_campo_03.put("nomeColuna", "FLEX_CAMPO_03");
			flex_campo_03.put("tipoColuna", "varchar");
			flex_campo_03.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_03);

		// Coluna: FLEX_CAMPO_04. Tipo: varchar, PK? false
		DataMap flex_campo_04 = new DataMap();
			flex_campo_04.put("nomeColuna", "FLEX_CAMPO_04");
			flex_campo_04.put("tipoColuna", "varchar");
			flex_campo_04.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_04);

		// Coluna: FLEX_CAMPO_05. Tipo: varchar, PK? false
		DataMap flex_campo_05 = new DataMap();
			flex_campo_05.put("nomeColuna", "FLEX_CAMPO_05");
			flex_campo_05.put("tipoColuna", "varchar");
			flex_campo_05.put("tamanhoColuna", 2000);
		listaColunas.add(flex_campo_05);

		return listaColunas;
	}


	/**
	 * Maps a message key to display text. For each known key it first asks MensagemLyceum; a
	 * result that differs from the key itself is taken as a configured text and returned,
	 * otherwise the built-in Portuguese default is used. Unknown keys come back unchanged, so a
	 * mistyped key shows the raw key to the user instead of failing. Keys are compared with
	 * chave.equals, so a null chave throws NullPointerException.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ay_itemcc.cadastro.campo.itemcc.nao.informado")) {
			// Comparing the lookup result with the key is the only signal this method uses to tell
			// a missing entry from a real one; when an entry exists, MensagemLyceum.get is called
			// a second time to return it.
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			// Default text, used only when MensagemLyceum returned the key unchanged; every branch
			// below follows the same two-step pattern.
			return "Campo itemcc não informado.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.tamanho.campo.itemcc.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo itemcc não permitido.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.tamanho.campo.tipodoc_tipodoc.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo tipodoc_tipodoc não permitido.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.campo.pval_procvalid.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo pval_procvalid não informado.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.tamanho.campo.pval_procvalid.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo pval_procvalid não permitido.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.campo.sizecampo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo sizecampo não informado.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.tamanho.campo.sizecampo.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo sizecampo não permitido.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.tamanho.campo.padrao.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo padrao não permitido.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.tamanho.campo.tiporotina.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo tiporotina não permitido.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.tamanho.campo.flex_campo_01.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo flex_campo_01 não permitido.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.tamanho.campo.flex_campo_02.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo flex_campo_02 não permitido.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.tamanho.campo.flex_campo_03.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo flex_campo_03 não permitido.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.tamanho.campo.flex_campo_04.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo flex_campo_04 não permitido.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.tamanho.campo.flex_campo_05.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo flex_campo_05 não permitido.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.itemcc.nao.cadastrado")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Itemcc não cadastrado.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.itemcc.ja.cadastrado")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Itemcc já cadastrado.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.insercao.nao.permitida.nao.existe.procvalid.associado.a.itemcc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Inserção não permitida: não existe Procvalid associado a Itemcc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.alteracao.nao.permitida.nao.existe.procvalid.associado.a.itemcc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: não existe Procvalid associado a Itemcc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.insercao.nao.permitida.nao.existe.tipodoc.associado.a.itemcc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Inserção não permitida: não existe Tipodoc associado a Itemcc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.alteracao.nao.permitida.nao.existe.tipodoc.associado.a.itemcc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: não existe Tipodoc associado a Itemcc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.remocao.nao.permitida.existe.itemcc.associado.a.tipodocderiv")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Remoção não permitida: existe Itemcc associado a Tipodocderiv.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.alteracao.nao.permitida.existe.itemcc.associado.a.tipodocderiv")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: existe Itemcc associado a Tipodocderiv.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.remocao.nao.permitida.existe.itemcc.associado.a.ccitemcc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Remoção não permitida: existe Itemcc associado a Ccitemcc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.alteracao.nao.permitida.existe.itemcc.associado.a.ccitemcc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: existe Itemcc associado a Ccitemcc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.remocao.nao.permitida.existe.itemcc.associado.a.complesboco")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Remoção não permitida: existe Itemcc associado a Complesboco.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.alteracao.nao.permitida.existe.itemcc.associado.a.complesboco")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: existe Itemcc associado a Complesboco.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.remocao.nao.permitida.existe.itemcc.associado.a.contasubstitemcc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Remoção não permitida: existe Itemcc associado a ContasubstItemcc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.alteracao.nao.permitida.existe.itemcc.associado.a.contasubstitemcc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: existe Itemcc associado a ContasubstItemcc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.remocao.nao.permitida.existe.itemcc.associado.a.itematocc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Remoção não permitida: existe Itemcc associado a Itematocc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.alteracao.nao.permitida.existe.itemcc.associado.a.itematocc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: existe Itemcc associado a Itematocc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.remocao.nao.permitida.existe.itemcc.associado.a.itemesbococc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Remoção não permitida: existe Itemcc associado a Itemesbococc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.alteracao.nao.permitida.existe.itemcc.associado.a.itemesbococc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: existe Itemcc associado a Itemesbococc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.remocao.nao.permitida.existe.itemcc.associado.a.procitemcc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Remoção não permitida: existe Itemcc associado a Procitemcc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.alteracao.nao.permitida.existe.itemcc.associado.a.procitemcc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: existe Itemcc associado a Procitemcc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.remocao.nao.permitida.existe.itemcc.associado.a.procitemcc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Remoção não permitida: existe Itemcc associado a Procitemcc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.alteracao.nao.permitida.existe.itemcc.associado.a.procitemcc")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: existe Itemcc associado a Procitemcc.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.remocao.nao.permitida.existe.itemcc.associado.a.tabcompl")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Remoção não permitida: existe Itemcc associado a Tabcompl.";
		}
		if (chave.equals("lyceum.ay_itemcc.cadastro.alteracao.nao.permitida.existe.itemcc.associado.a.tabcompl")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
		       return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: existe Itemcc associado a Tabcompl.";
		}
		// Reached for any key not listed above, including keys built from an operation whose
		// lower-cased name is not insercao, alteracao or remocao.
		return chave;
	}

	/**
	 * Rejects the entity when ITEMCC, PVAL_PROCVALID or SIZECAMPO is null or empty according to
	 * Validacoes.ehNullOuVazio, testing in that order and stopping at the first failure; all other
	 * columns may be null. validarCampos runs it before validarTamanhoCampos, so a missing
	 * required field is reported before any length problem.
	 */
	protected void validarNull(Ay_itemcc entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getItemcc())){
		   throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.campo.itemcc.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPval_procvalid())){
		   throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.campo.pval_procvalid.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSizecampo())){
		   throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.campo.sizecampo.nao.informado"));
		}
	}

	/**
	 * Enforces the column sizes from getDefinicaoColunas, testing fields in column order and
	 * throwing on the first one over its limit. Each test starts with a null check, so null fields
	 * are skipped. String fields are measured with length(), so a 16-character ITEMCC fails while
	 * one of exactly 15 characters passes.
	 */
	protected void validarTamanhoCampos(Ay_itemcc entidade) {
		if (entidade.getItemcc() != null && entidade.getItemcc().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.tamanho.campo.itemcc.nao.permitido"));
		}
		if (entidade.getTipodoc_tipodoc() != null && entidade.getTipodoc_tipodoc().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.tamanho.campo.tipodoc_tipodoc.nao.permitido"));
		}
		if (entidade.getPval_procvalid() != null && entidade.getPval_procvalid().length() > 30) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.tamanho.campo.pval_procvalid.nao.permitido"));
		}
		// SIZECAMPO is numeric, so its size is the length of its text form: 99 gives "99" and
		// passes, while 100 gives "100" and fails. A minus sign counts too, so -9 passes and -10
		// fails.
		if (entidade.getSizecampo() != null && (entidade.getSizecampo().toString()).length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.tamanho.campo.sizecampo.nao.permitido"));
		}
		if (entidade.getPadrao() != null && entidade.getPadrao().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.tamanho.campo.padrao.nao.permitido"));
		}
		if (entidade.getTiporotina() != null && entidade.getTiporotina().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.tamanho.campo.tiporotina.nao.permitido"));
		}
		if (entidade.getFlex_campo_01() != null && entidade.getFlex_campo_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.tamanho.campo.flex_campo_01.nao.permitido"));
		}
		if (entidade.getFlex_campo_02() != null && entidade.getFlex_campo_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.tamanho.campo.flex_campo_02.nao.permitido"));
		}
		if (entidade.getFlex_campo_03() != null && entidade.getFlex_campo_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.tamanho.campo.flex_campo_03.nao.permitido"));
		}
		if (entidade.getFlex_campo_04() != null && entidade.getFlex_campo_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.tamanho.campo.flex_campo_04.nao.permitido"));
		}
		if (entidade.getFlex_campo_05() != null && entidade.getFlex_campo_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.tamanho.campo.flex_campo_05.nao.permitido"));
		}
    }

	/**
	 * Chooses which entity to check from the operation: the new one on insertion, the old one on
	 * removal, and both on alteration. On alteration the new entity is checked first, so a bad new
	 * value is reported before any problem with the stored row. Any other OperacaoDAO value passes
	 * without checks.
	 */
	@Override
	protected void validarCampos(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            this.validarNull(entidadeNova, false);
            this.validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal only the stored row is checked; the removal still fails if that row lacks
            // a required field or exceeds a size.
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            this.validarNull(entidadeNova, true);
            this.validarTamanhoCampos(entidadeNova);
            // Because the old entity is validated as well on alteration, a stored row that already
            // breaks a rule blocks any change to it, even one that would correct it.
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        }
    }

	/**
	 * Uses the repository's existePK lookup on the entity's PK. Removal needs an old PK that is
	 * non-null and exists. Alteration fails only when the new PK is set and absent, so a null PK
	 * passes. Insertion fails when a non-null PK already exists and otherwise passes, including
	 * when the PK is null.
	 */
	@Override
	protected void validarPrimaryKey(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first, so existePK is never asked about a null key; a null PK on
            // removal gets the not-registered message directly.
            if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ay_itemcc.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.itemcc.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ay_itemcc.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.itemcc.nao.cadastrado"));
            }
        } else {
              // Reached for insertion and for any other operation, but only insertion is checked;
              // other operations pass silently.
              if (operacao == OperacaoDAO.INSERCAO) {
            	  // A null PK on insertion skips the lookup and raises nothing here.
            	  if(entidadeNova.getPK() != null){
            		  if (this.getRepositorio().existePK(entidadeNova.getPK(), Ay_itemcc.class)) {
            			  throw new LyceumException(getErrorMessage("lyceum.ay_itemcc.cadastro.itemcc.ja.cadastrado"));
            		  }
                }
              }
            }
    }

	/**
	 * Checks that PVAL_PROCVALID, when set on the new entity, names an existing
	 * AY_PROCVALID.PROCVALID row. Only insertion and alteration are checked; removal never is. On
	 * alteration an unchanged value is not queried again, so a stored value passes even if its
	 * parent row no longer exists.
	 */
	protected void validarForeignKeyItemccPvalFk(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null value needs no parent and passes here; a null PVAL_PROCVALID is instead
            // rejected by validarNull through validarCampos.
            if (entidadeNova.getPval_procvalid() == null) {
                return;
            } else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPval_procvalid().equals(entidadeVelha.getPval_procvalid())) {
                // valor inalterado: nada a verificar
                return;
            }

			// SELECT DISTINCT 1 returns at most one row, and only whether a row exists is used.
			// The value is bound as the named parameter :pval_procvalid through the map rather
			// than concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM AY_PROCVALID WHERE " +
							" AY_PROCVALID.PROCVALID = :pval_procvalid ";
            Map<String, Object> params = new HashMap<String, Object>();

			params.put("pval_procvalid", entidadeNova.getPval_procvalid());
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the lower-cased operation text. For example, an INSERCAO
				// whose toString is its name gives
				// lyceum.ay_itemcc.cadastro.insercao.nao.permitida.nao.existe.procvalid.associado.a.itemcc,
				// which getErrorMessage recognises.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_itemcc.cadastro.")
											   				   .append(operacao.toString().toLowerCase())
											   				   .append(".nao.permitida.nao.existe.procvalid.associado.a.itemcc").toString()));
            }
        }
    }

	/**
	 * Same pattern as the PVAL_PROCVALID check, against AY_TIPODOC.TIPODOC. Here the null early
	 * return is the only way a missing value is accepted, because validarNull does not require
	 * TIPODOC_TIPODOC.
	 */
	protected void validarForeignKeyItemccTipodocFk(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getTipodoc_tipodoc() == null) {
                return;
            } else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipodoc_tipodoc().equals(entidadeVelha.getTipodoc_tipodoc())) {
                // valor inalterado: nada a verificar
                return;
            }

			String query = " SELECT DISTINCT 1 FROM AY_TIPODOC WHERE " +
							" AY_TIPODOC.TIPODOC = :tipodoc_tipodoc ";
            Map<String, Object> params = new HashMap<String, Object>();

			params.put("tipodoc_tipodoc", entidadeNova.getTipodoc_tipodoc());
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_itemcc.cadastro.")
											   				   .append(operacao.toString().toLowerCase())
											   				   .append(".nao.permitida.nao.existe.tipodoc.associado.a.itemcc").toString()));
            }
        }
    }


	/**
	 * Runs the AY_PROCVALID check before the AY_TIPODOC check, so when both parents are missing
	 * only the procvalid message is shown.
	 */
	@Override
	protected void validarForeignKey(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
		this.validarForeignKeyItemccPvalFk(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyItemccTipodocFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks removal while any AY_TIPODOCDERIV row has ITEMCC_ITEMCC equal to the item being
	 * removed. For other operations it does nothing, so a changed ITEMCC on alteration is not
	 * checked against dependent rows here.
	 */
	protected void validarReferenceCcdItemccFk(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM AY_TIPODOCDERIV WHERE " +
							" AY_TIPODOCDERIV.ITEMCC_ITEMCC = :itemcc ";
            Map<String, Object> params = new HashMap<String, Object>();

			// Bound from the old entity because on removal it is the stored row that dependents
			// point to; the new entity is never read in these reference checks.
			params.put("itemcc", entidadeVelha.getItemcc());
			// Unlike in the foreign-key checks, a found row is the failure case here.
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_itemcc.cadastro.")
											   				   .append(operacao.toString().toLowerCase())
											   				   .append(".nao.permitida.existe.itemcc.associado.a.tipodocderiv").toString()));
			}
		}
	}

	/**
	 * Same removal guard against AY_CCITEMCC.ITEMCC_ITEMCC.
	 */
	protected void validarReferenceCcitemccItemccFk(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM AY_CCITEMCC WHERE " +
							" AY_CCITEMCC.ITEMCC_ITEMCC = :itemcc ";
            Map<String, Object> params = new HashMap<String, Object>();

			params.put("itemcc", entidadeVelha.getItemcc());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_itemcc.cadastro.")
											   				   .append(operacao.toString().toLowerCase())
											   				   .append(".nao.permitida.existe.itemcc.associado.a.ccitemcc").toString()));
			}
		}
	}

	/**
	 * Same removal guard against AY_COMPLESBOCO, whose referencing column is named ITEMCC rather
	 * than ITEMCC_ITEMCC.
	 */
	protected void validarReferenceComplesbocoItemccFk(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM AY_COMPLESBOCO WHERE " +
							" AY_COMPLESBOCO.ITEMCC = :itemcc ";
            Map<String, Object> params = new HashMap<String, Object>();

			params.put("itemcc", entidadeVelha.getItemcc());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_itemcc.cadastro.")
											   				   .append(operacao.toString().toLowerCase())
											   				   .append(".nao.permitida.existe.itemcc.associado.a.complesboco").toString()));
			}
		}
	}

	/**
	 * Same removal guard against AY_CONTASUBST_ITEMCC.ITEMCC; its message key spells the table as
	 * contasubstitemcc, without the underscore.
	 */
	protected void validarReferenceContasubstitemccItemccFk(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM AY_CONTASUBST_ITEMCC WHERE " +
							" AY_CONTASUBST_ITEMCC.ITEMCC = :itemcc ";
            Map<String, Object> params = new HashMap<String, Object>();

			params.put("itemcc", entidadeVelha.getItemcc());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_itemcc.cadastro.")
											   				   .append(operacao.toString().toLowerCase())
											   				   .append(".nao.permitida.existe.itemcc.associado.a.contasubstitemcc").toString()));
			}
		}
	}

	/**
	 * Same removal guard against AY_ITEMATOCC.ITEMCC_ITEMCC.
	 */
	protected void validarReferenceItematoccItemccFk(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM AY_ITEMATOCC WHERE " +
							" AY_ITEMATOCC.ITEMCC_ITEMCC = :itemcc ";
            Map<String, Object> params = new HashMap<String, Object>();

			params.put("itemcc", entidadeVelha.getItemcc());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_itemcc.cadastro.")
											   				   .append(operacao.toString().toLowerCase())
											   				   .append(".nao.permitida.existe.itemcc.associado.a.itematocc").toString()));
			}
		}
	}

	/**
	 * Same removal guard against AY_ITEMESBOCOCC.ITEMCC.
	 */
	protected void validarReferenceItemesbococcItemccFk(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM AY_ITEMESBOCOCC WHERE " +
							" AY_ITEMESBOCOCC.ITEMCC = :itemcc ";
            Map<String, Object> params = new HashMap<String, Object>();

			params.put("itemcc", entidadeVelha.getItemcc());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_itemcc.cadastro.")
											   				   .append(operacao.toString().toLowerCase())
											   				   .append(".nao.permitida.existe.itemcc.associado.a.itemesbococc").toString()));
			}
		}
	}

	/**
	 * AY_PROCITEMCC refers to this table through two columns; this method checks
	 * ITEMCC_ITEMCC_PARAM, and the next one checks ITEMCC_ITEMCC.
	 */
	protected void validarReferencePiccItemccFk(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM AY_PROCITEMCC WHERE " +
							" AY_PROCITEMCC.ITEMCC_ITEMCC_PARAM = :itemcc ";
            Map<String, Object> params = new HashMap<String, Object>();

			params.put("itemcc", entidadeVelha.getItemcc());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_itemcc.cadastro.")
											   				   .append(operacao.toString().toLowerCase())
											   				   .append(".nao.permitida.existe.itemcc.associado.a.procitemcc").toString()));
			}
		}
	}

	/**
	 * Second AY_PROCITEMCC check, on ITEMCC_ITEMCC. Both checks share the procitemcc message key,
	 * so the message does not say which column blocked the removal.
	 */
	protected void validarReferencePiccItemccQueValidaOFk(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM AY_PROCITEMCC WHERE " +
							" AY_PROCITEMCC.ITEMCC_ITEMCC = :itemcc ";
            Map<String, Object> params = new HashMap<String, Object>();

			params.put("itemcc", entidadeVelha.getItemcc());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_itemcc.cadastro.")
											   				   .append(operacao.toString().toLowerCase())
											   				   .append(".nao.permitida.existe.itemcc.associado.a.procitemcc").toString()));
			}
		}
	}

	/**
	 * Same removal guard against AY_TABCOMPL.ITEMCC_ITEMCC.
	 */
	protected void validarReferenceTabcomplItemccFk(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {

			String query = " SELECT DISTINCT 1 FROM AY_TABCOMPL WHERE " +
							" AY_TABCOMPL.ITEMCC_ITEMCC = :itemcc ";
            Map<String, Object> params = new HashMap<String, Object>();

			params.put("itemcc", entidadeVelha.getItemcc());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_itemcc.cadastro.")
											   				   .append(operacao.toString().toLowerCase())
											   				   .append(".nao.permitida.existe.itemcc.associado.a.tabcompl").toString()));
			}
		}
	}

	/**
	 * Runs the nine dependent-table checks in a fixed order, each as a separate query, and stops
	 * at the first table that still holds a reference. For operations other than removal all nine
	 * return without querying. A new dependent table needs its own method and a call added here.
	 */
	@Override
	protected void validarReferencias(Ay_itemcc entidadeVelha, Ay_itemcc entidadeNova, OperacaoDAO operacao) {

		this.validarReferenceCcdItemccFk(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceCcitemccItemccFk(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceComplesbocoItemccFk(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceContasubstitemccItemccFk(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceItematoccItemccFk(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceItemesbococcItemccFk(entidadeVelha, entidadeNova, operacao);
		this.validarReferencePiccItemccFk(entidadeVelha, entidadeNova, operacao);
		this.validarReferencePiccItemccQueValidaOFk(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceTabcomplItemccFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_AY_ITEMCC with the entity's values when existeEP reports that the procedure
	 * exists, and otherwise returns null without touching the database. Parameters 2 to 12 are
	 * in/out in column order, and after the call all eleven are copied back into the entity, so
	 * the procedure can rewrite the entity's values. The return value is whatever the procedure
	 * leaves in out parameter 1.
	 */
	@Override
    protected String executePrI(Ay_itemcc entidade) {
        // Returns null, not an empty string, when the procedure is absent. Once the call runs,
        // erro is replaced by getString(1), so the initial empty string is never returned.
        if (!existeEP("a_APrI_AY_ITEMCC")) { return null; }
        // The connection comes from the repository and is not closed here; try-with-resources
        // closes only the CallableStatement.
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_ITEMCC(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 is sent as null and registered below as a VARCHAR out parameter; it
            // carries the procedure's error text back.
            stmt.setString(1, null);
			stmt.setString(2, entidade.getItemcc());
			stmt.setString(3, entidade.getTipodoc_tipodoc());
			stmt.setString(4, entidade.getPval_procvalid());
			// SIZECAMPO is sent as a BigDecimal built from its byte value, e.g. 12 becomes
			// BigDecimal 12; a null SIZECAMPO is sent as SQL NULL.
			stmt.setBigDecimal(5, entidade.getSizecampo() != null ? new BigDecimal(entidade.getSizecampo().byteValue()) : null);
			stmt.setString(6, entidade.getPadrao());
			stmt.setString(7, entidade.getTiporotina());
			stmt.setString(8, entidade.getFlex_campo_01());
			stmt.setString(9, entidade.getFlex_campo_02());
			stmt.setString(10, entidade.getFlex_campo_03());
			stmt.setString(11, entidade.getFlex_campo_04());
			stmt.setString(12, entidade.getFlex_campo_05());
            // The registered JDBC types mirror getDefinicaoColunas, with NUMERIC for SIZECAMPO and
            // CHAR for PADRAO; the in/out positions must match the procedure's declared parameter
            // modes.
            stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.CHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
			entidade.setItemcc(stmt.getString(2));
			entidade.setTipodoc_tipodoc(stmt.getString(3));
			entidade.setPval_procvalid(stmt.getString(4));
			// getByte returns 0 for an SQL NULL, so a NULL SIZECAMPO coming back from the
			// procedure reaches the entity as 0, not null.
			entidade.setSizecampo(stmt.getByte(5));
			entidade.setPadrao(stmt.getString(6));
			entidade.setTiporotina(stmt.getString(7));
			entidade.setFlex_campo_01(stmt.getString(8));
			entidade.setFlex_campo_02(stmt.getString(9));
			entidade.setFlex_campo_03(stmt.getString(10));
			entidade.setFlex_campo_04(stmt.getString(11));
			entidade.setFlex_campo_05(stmt.getString(12));
            return erro;
        } catch (SQLException e) {
            // Both branches throw TechneApplicationException with the driver's message, so every
            // SQLException, whatever its error code, reaches callers as that one type.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Same call pattern with a_APoI_AY_ITEMCC, but only parameter 1 is registered as out. The
     * procedure therefore receives the values and cannot change the entity; only its error text is
     * returned.
     */
    @Override
    protected String executePoI(Ay_itemcc entidade) {
        if (!existeEP("a_APoI_AY_ITEMCC")) { return null; }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_ITEMCC(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setString(2, entidade.getItemcc());
			stmt.setString(3, entidade.getTipodoc_tipodoc());
			stmt.setString(4, entidade.getPval_procvalid());
			stmt.setBigDecimal(5, entidade.getSizecampo() != null ? new BigDecimal(entidade.getSizecampo().byteValue()) : null);
			stmt.setString(6, entidade.getPadrao());
			stmt.setString(7, entidade.getTiporotina());
			stmt.setString(8, entidade.getFlex_campo_01());
			stmt.setString(9, entidade.getFlex_campo_02());
			stmt.setString(10, entidade.getFlex_campo_03());
			stmt.setString(11, entidade.getFlex_campo_04());
			stmt.setString(12, entidade.getFlex_campo_05());
            stmt.registerOutParameter(1, Types.VARCHAR);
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
     * Calls a_APrU_AY_ITEMCC with 23 parameters: the error slot, then the eleven old values as
     * inputs only, then the eleven new values as in/out. Only the new entity is updated from the
     * result, so the procedure can adjust the new values but never the old row. The method takes
     * the new entity first, while the parameter list puts the old values first.
     */
    @Override
    protected String executePrU(Ay_itemcc entidadeNova, Ay_itemcc entidadeVelha) {
        if (!existeEP("a_APrU_AY_ITEMCC")) { return null; }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_ITEMCC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			// Positions 2 to 12 are never registered as out parameters, so they are plain inputs.
			stmt.setString(2, entidadeVelha.getItemcc());
			stmt.setString(3, entidadeVelha.getTipodoc_tipodoc());
			stmt.setString(4, entidadeVelha.getPval_procvalid());
			stmt.setBigDecimal(5, entidadeVelha.getSizecampo() != null ? new BigDecimal(entidadeVelha.getSizecampo().byteValue()) : null);
			stmt.setString(6, entidadeVelha.getPadrao());
			stmt.setString(7, entidadeVelha.getTiporotina());
			stmt.setString(8, entidadeVelha.getFlex_campo_01());
			stmt.setString(9, entidadeVelha.getFlex_campo_02());
			stmt.setString(10, entidadeVelha.getFlex_campo_03());
			stmt.setString(11, entidadeVelha.getFlex_campo_04());
			stmt.setString(12, entidadeVelha.getFlex_campo_05());
			// Each new value sits eleven places after its old one: ITEMCC at 2 and 13, SIZECAMPO
			// at 5 and 16, FLEX_CAMPO_05 at 12 and 23.
			stmt.setString(13, entidadeNova.getItemcc());
			stmt.setString(14, entidadeNova.getTipodoc_tipodoc());
			stmt.setString(15, entidadeNova.getPval_procvalid());
			stmt.setBigDecimal(16, entidadeNova.getSizecampo() != null ? new BigDecimal(entidadeNova.getSizecampo().byteValue()) : null);
			stmt.setString(17, entidadeNova.getPadrao());
			stmt.setString(18, entidadeNova.getTiporotina());
			stmt.setString(19, entidadeNova.getFlex_campo_01());
			stmt.setString(20, entidadeNova.getFlex_campo_02());
			stmt.setString(21, entidadeNova.getFlex_campo_03());
			stmt.setString(22, entidadeNova.getFlex_campo_04());
			stmt.setString(23, entidadeNova.getFlex_campo_05());
            stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.CHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
			entidadeNova.setItemcc(stmt.getString(13));
			entidadeNova.setTipodoc_tipodoc(stmt.getString(14));
			entidadeNova.setPval_procvalid(stmt.getString(15));
			// As in executePrI, a NULL returned for SIZECAMPO becomes 0 through getByte.
			entidadeNova.setSizecampo(stmt.getByte(16));
			entidadeNova.setPadrao(stmt.getString(17));
			entidadeNova.setTiporotina(stmt.getString(18));
			entidadeNova.setFlex_campo_01(stmt.getString(19));
			entidadeNova.setFlex_campo_02(stmt.getString(20));
			entidadeNova.setFlex_campo_03(stmt.getString(21));
			entidadeNova.setFlex_campo_04(stmt.getString(22));
			entidadeNova.setFlex_campo_05(stmt.getString(23));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Takes the same 23 inputs as executePrU, but only the error slot is an out parameter, so the
     * call changes neither entity.
     */
    @Override
    protected String executePoU(Ay_itemcc entidadeNova, Ay_itemcc entidadeVelha) {
        if (!existeEP("a_APoU_AY_ITEMCC")) { return null; }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_ITEMCC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getItemcc());
			stmt.setString(3, entidadeVelha.getTipodoc_tipodoc());
			stmt.setString(4, entidadeVelha.getPval_procvalid());
			stmt.setBigDecimal(5, entidadeVelha.getSizecampo() != null ? new BigDecimal(entidadeVelha.getSizecampo().byteValue()) : null);
			stmt.setString(6, entidadeVelha.getPadrao());
			stmt.setString(7, entidadeVelha.getTiporotina());
			stmt.setString(8, entidadeVelha.getFlex_campo_01());
			stmt.setString(9, entidadeVelha.getFlex_campo_02());
			stmt.setString(10, entidadeVelha.getFlex_campo_03());
			stmt.setString(11, entidadeVelha.getFlex_campo_04());
			stmt.setString(12, entidadeVelha.getFlex_campo_05());
			stmt.setString(13, entidadeNova.getItemcc());
			stmt.setString(14, entidadeNova.getTipodoc_tipodoc());
			stmt.setString(15, entidadeNova.getPval_procvalid());
			stmt.setBigDecimal(16, entidadeNova.getSizecampo() != null ? new BigDecimal(entidadeNova.getSizecampo().byteValue()) : null);
			stmt.setString(17, entidadeNova.getPadrao());
			stmt.setString(18, entidadeNova.getTiporotina());
			stmt.setString(19, entidadeNova.getFlex_campo_01());
			stmt.setString(20, entidadeNova.getFlex_campo_02());
			stmt.setString(21, entidadeNova.getFlex_campo_03());
			stmt.setString(22, entidadeNova.getFlex_campo_04());
			stmt.setString(23, entidadeNova.getFlex_campo_05());
            stmt.registerOutParameter(1, Types.VARCHAR);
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
     * Same shape as executePrI, using a_APrD_AY_ITEMCC. All eleven column values are in/out and
     * are copied back into the entity passed for removal, so the procedure's changes show up in
     * that entity after the call.
     */
    @Override
    protected String executePrD(Ay_itemcc entidade) {
        if (!existeEP("a_APrD_AY_ITEMCC")) { return null; }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_ITEMCC(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setString(2, entidade.getItemcc());
			stmt.setString(3, entidade.getTipodoc_tipodoc());
			stmt.setString(4, entidade.getPval_procvalid());
			stmt.setBigDecimal(5, entidade.getSizecampo() != null ? new BigDecimal(entidade.getSizecampo().byteValue()) : null);
			stmt.setString(6, entidade.getPadrao());
			stmt.setString(7, entidade.getTiporotina());
			stmt.setString(8, entidade.getFlex_campo_01());
			stmt.setString(9, entidade.getFlex_campo_02());
			stmt.setString(10, entidade.getFlex_campo_03());
			stmt.setString(11, entidade.getFlex_campo_04());
			stmt.setString(12, entidade.getFlex_campo_05());
            stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.CHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
			entidade.setItemcc(stmt.getString(2));
			entidade.setTipodoc_tipodoc(stmt.getString(3));
			entidade.setPval_procvalid(stmt.getString(4));
			entidade.setSizecampo(stmt.getByte(5));
			entidade.setPadrao(stmt.getString(6));
			entidade.setTiporotina(stmt.getString(7));
			entidade.setFlex_campo_01(stmt.getString(8));
			entidade.setFlex_campo_02(stmt.getString(9));
			entidade.setFlex_campo_03(stmt.getString(10));
			entidade.setFlex_campo_04(stmt.getString(11));
			entidade.setFlex_campo_05(stmt.getString(12));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Same shape as executePoI, using a_APoD_AY_ITEMCC: the values go in, only the error text from
     * parameter 1 comes back, and this method leaves the entity unchanged.
     */
    @Override
    protected String executePoD(Ay_itemcc entidade) {
        if (!existeEP("a_APoD_AY_ITEMCC")) { return null; }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_ITEMCC(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setString(2, entidade.getItemcc());
			stmt.setString(3, entidade.getTipodoc_tipodoc());
			stmt.setString(4, entidade.getPval_procvalid());
			stmt.setBigDecimal(5, entidade.getSizecampo() != null ? new BigDecimal(entidade.getSizecampo().byteValue()) : null);
			stmt.setString(6, entidade.getPadrao());
			stmt.setString(7, entidade.getTiporotina());
			stmt.setString(8, entidade.getFlex_campo_01());
			stmt.setString(9, entidade.getFlex_campo_02());
			stmt.setString(10, entidade.getFlex_campo_03());
			stmt.setString(11, entidade.getFlex_campo_04());
			stmt.setString(12, entidade.getFlex_campo_05());
            stmt.registerOutParameter(1, Types.VARCHAR);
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

}
