/*
 * Validates and writes rows of table AY_UNIDGEST through the ServicoDAO base class, identifying a
 * row by its UG code and ORC_ANO year. validarCampos checks required fields and sizes,
 * validarPrimaryKey checks whether the key exists, validarForeignKey checks parent rows in
 * AY_ORCAMENTO and AY_UNIDGEST, and validarReferencias refuses REMOCAO while child rows still
 * point at the unit. Every failed check throws a LyceumException whose text comes from
 * getErrorMessage, which uses a MensagemLyceum entry when there is one and otherwise falls back to
 * built-in Portuguese text. The six execute methods each call an optional database procedure named
 * after the method. executePrI, executePrU and executePrD also copy the procedure's output values
 * back into the entity.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_unidgest;

public abstract class ServicoUnidgestDAOBase extends ServicoDAO<Ay_unidgest>
{
	
	/**
	 * Table name given to the base class. The SQL in the validation methods writes AY_UNIDGEST
	 * literally, so renaming the table means changing both places.
	 */
	public String getTabela() {
		return "AY_UNIDGEST";
	}

	/**
	 * Builds a new list of eleven column descriptors on each call, each a DataMap with keys
	 * nomeColuna, tipoColuna and tamanhoColuna. Every size here matches the limit hard-coded in
	 * validarTamanhoCampos (NOME 60, SIGLA 25, UG 6), so a column size changed here needs the
	 * matching check changed there.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap ug = new DataMap();
		ug.put("nomeColuna", "UG");
		ug.put("tipoColuna", "varchar");
		ug.put("tamanhoColuna", 6);
		listaColunas.add(ug);


		DataMap uo_uo = new DataMap();
		uo_uo.put("nomeColuna", "UO_UO");
		uo_uo.put("tipoColuna", "varchar");
		uo_uo.put("tamanhoColuna", 6);
		listaColunas.add(uo_uo);


		DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "varchar");
		nome.put("tamanhoColuna", 60);
		listaColunas.add(nome);


		// For numeric columns the size counts characters of the value's decimal text, as
		// validarTamanhoCampos measures it. An ORC_ANO of 2024 is four characters and fits; 10000
		// is five and does not.
		DataMap orc_ano = new DataMap();
		orc_ano.put("nomeColuna", "ORC_ANO");
		orc_ano.put("tipoColuna", "numeric");
		orc_ano.put("tamanhoColuna", 4);
		listaColunas.add(orc_ano);


		DataMap sigla = new DataMap();
		sigla.put("nomeColuna", "SIGLA");
		sigla.put("tipoColuna", "varchar");
		sigla.put("tamanhoColuna", 25);
		listaColunas.add(sigla);


		// DESATIV and FINANCEIRA are one-character char columns. validarNull requires both, and
		// validarTamanhoCampos limits both to length 1.
		DataMap desativ = new DataMap();
		desativ.put("nomeColuna", "DESATIV");
		desativ.put("tipoColuna", "char");
		desativ.put("tamanhoColuna", 1);
		listaColunas.add(desativ);


		DataMap torc_tipoorc = new DataMap();
		torc_tipoorc.put("nomeColuna", "TORC_TIPOORC");
		torc_tipoorc.put("tipoColuna", "varchar");
		torc_tipoorc.put("tamanhoColuna", 10);
		listaColunas.add(torc_tipoorc);


		DataMap financeira = new DataMap();
		financeira.put("nomeColuna", "FINANCEIRA");
		financeira.put("tipoColuna", "char");
		financeira.put("tamanhoColuna", 1);
		listaColunas.add(financeira);


		DataMap ug_ug = new DataMap();
		ug_ug.put("nomeColuna", "UG_UG");
		ug_ug.put("tipoColuna", "varchar");
		ug_ug.put("tamanhoColuna", 6);
		listaColunas.add(ug_ug);


		DataMap ug_orc_ano = new DataMap();
		ug_orc_ano.put("nomeColuna", "UG_ORC_ANO");
		ug_orc_ano.put("tipoColuna", "numeric");
		ug_orc_ano.put("tamanhoColuna", 4);
		listaColunas.add(ug_orc_ano);


		// ULT_MES_CONSOL allows two characters of decimal text, so 12 passes and 100 fails.
		DataMap ult_mes_consol = new DataMap();
		ult_mes_consol.put("nomeColuna", "ULT_MES_CONSOL");
		ult_mes_consol.put("tipoColuna", "numeric");
		ult_mes_consol.put("tamanhoColuna", 2);
		listaColunas.add(ult_mes_consol);

		// The list runs from UG to ULT_MES_CONSOL in the same order the procedure calls use for
		// parameters 2 to 12. Keep the two orders aligned when a column is added.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text by comparing it with each known key in turn. When
	 * MensagemLyceum.get returns something other than the key itself, that returned text is used.
	 * When it hands the key back unchanged, the branch's Portuguese default is used instead. A key
	 * matching no branch is returned as it is, and a null chave throws NullPointerException at the
	 * first equals.
	 */
	public String getErrorMessage(String chave) {
		
		
	// Keys ending in campo.X.nao.informado are thrown by validarNull. Keys of the form
	// tamanho.campo.X.nao.permitido are thrown by validarTamanhoCampos.
	if (chave.equals("lyceum.ay_unidgest.cadastro.campo.ug.nao.informado")){
			// An entry whose text equals its own key counts as missing. MensagemLyceum.get is
			// called a second time to return the text.
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo ug não informado.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.tamanho.campo.ug.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo ug não permitido.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.tamanho.campo.uo_uo.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo uo_uo não permitido.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.campo.nome.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo nome não informado.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.tamanho.campo.nome.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo nome não permitido.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.campo.orc_ano.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo orc_ano não informado.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.tamanho.campo.orc_ano.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo orc_ano não permitido.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.campo.sigla.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo sigla não informado.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.tamanho.campo.sigla.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo sigla não permitido.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.campo.desativ.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo desativ não informado.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.tamanho.campo.desativ.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo desativ não permitido.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.tamanho.campo.torc_tipoorc.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo torc_tipoorc não permitido.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.campo.financeira.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Campo financeira não informado.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.tamanho.campo.financeira.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo financeira não permitido.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.tamanho.campo.ug_ug.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo ug_ug não permitido.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.tamanho.campo.ug_orc_ano.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo ug_orc_ano não permitido.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.tamanho.campo.ult_mes_consol.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Tamanho do campo ult_mes_consol não permitido.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.unidgest.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Unidgest não cadastrado.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.unidgest.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Unidgest já cadastrado.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.insercao.nao.permitida.nao.existe.orcamento.associado.a.unidgest")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Inserção não permitida: não existe Orcamento associado a Unidgest.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.alteracao.nao.permitida.nao.existe.orcamento.associado.a.unidgest")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Alteração não permitida: não existe Orcamento associado a Unidgest.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.insercao.nao.permitida.nao.existe.unidgest.associado.a.unidgest")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Inserção não permitida: não existe Unidgest associado a Unidgest.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.alteracao.nao.permitida.nao.existe.unidgest.associado.a.unidgest")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Alteração não permitida: não existe Unidgest associado a Unidgest.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.remocao.nao.permitida.existe.unidgest.associado.a.atoadm")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Remoção não permitida: existe Unidgest associado a Atoadm.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.alteracao.nao.permitida.existe.unidgest.associado.a.atoadm")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Alteração não permitida: existe Unidgest associado a Atoadm.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.remocao.nao.permitida.existe.unidgest.associado.a.availdoc")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Remoção não permitida: existe Unidgest associado a Availdoc.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.alteracao.nao.permitida.existe.unidgest.associado.a.availdoc")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Alteração não permitida: existe Unidgest associado a Availdoc.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.remocao.nao.permitida.existe.unidgest.associado.a.esboco")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Remoção não permitida: existe Unidgest associado a Esboco.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.alteracao.nao.permitida.existe.unidgest.associado.a.esboco")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Alteração não permitida: existe Unidgest associado a Esboco.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.remocao.nao.permitida.existe.unidgest.associado.a.itemato")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Remoção não permitida: existe Unidgest associado a Itemato.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.alteracao.nao.permitida.existe.unidgest.associado.a.itemato")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Alteração não permitida: existe Unidgest associado a Itemato.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.remocao.nao.permitida.existe.unidgest.associado.a.itemesboco")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Remoção não permitida: existe Unidgest associado a Itemesboco.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.alteracao.nao.permitida.existe.unidgest.associado.a.itemesboco")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Alteração não permitida: existe Unidgest associado a Itemesboco.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.remocao.nao.permitida.existe.unidgest.associado.a.unidgest")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Remoção não permitida: existe Unidgest associado a Unidgest.";
			}
		}else		if (chave.equals("lyceum.ay_unidgest.cadastro.alteracao.nao.permitida.existe.unidgest.associado.a.unidgest")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else{
				return "Alteração não permitida: existe Unidgest associado a Unidgest.";
			}
		}else {
			return chave;
		}
	}

	/**
	 * Rejects the entity when any of the six required fields (ug, nome, orc_ano, sigla, desativ,
	 * financeira) fails Validacoes.ehNullOuVazio. The checks stop at the first failure and run in
	 * column order, so with both ug and nome blank the ug message is the one thrown.
	 */
	protected void validarNull(Ay_unidgest entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getUg())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.campo.ug.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getNome())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.campo.nome.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOrc_ano())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.campo.orc_ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSigla())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.campo.sigla.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDesativ())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.campo.desativ.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getFinanceira())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.campo.financeira.nao.informado"));
		}
	}

	/**
	 * Rejects values longer than the column sizes in getDefinicaoColunas. A null field is skipped
	 * here, which lets optional fields stay absent; validarNull catches the required ones. The
	 * first oversize field in column order is the one reported.
	 */
	protected void validarTamanhoCampos(Ay_unidgest entidade) {
		if ((entidade.getUg() != null) && (entidade.getUg().length() > 6)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.tamanho.campo.ug.nao.permitido"));
		}
		if ((entidade.getUo_uo() != null) && (entidade.getUo_uo().length() > 6)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.tamanho.campo.uo_uo.nao.permitido"));
		}
		if ((entidade.getNome() != null) && (entidade.getNome().length() > 60)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.tamanho.campo.nome.nao.permitido"));
		}
		// Numeric fields are measured by the length of toString(), so a minus sign counts. -123 is
		// four characters and passes; 12345 is five and fails.
		if ((entidade.getOrc_ano() != null) && (entidade.getOrc_ano().toString().length() > 4)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.tamanho.campo.orc_ano.nao.permitido"));
		}
		if ((entidade.getSigla() != null) && (entidade.getSigla().length() > 25)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.tamanho.campo.sigla.nao.permitido"));
		}
		if ((entidade.getDesativ() != null) && (entidade.getDesativ().length() > 1)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.tamanho.campo.desativ.nao.permitido"));
		}
		if ((entidade.getTorc_tipoorc() != null) && (entidade.getTorc_tipoorc().length() > 10)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.tamanho.campo.torc_tipoorc.nao.permitido"));
		}
		if ((entidade.getFinanceira() != null) && (entidade.getFinanceira().length() > 1)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.tamanho.campo.financeira.nao.permitido"));
		}
		if ((entidade.getUg_ug() != null) && (entidade.getUg_ug().length() > 6)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.tamanho.campo.ug_ug.nao.permitido"));
		}
		if ((entidade.getUg_orc_ano() != null) && (entidade.getUg_orc_ano().toString().length() > 4)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.tamanho.campo.ug_orc_ano.nao.permitido"));
		}
		// Two characters allows 0 to 99 and also -9 to -1. 100 and -10 fail.
		if ((entidade.getUlt_mes_consol() != null) && (entidade.getUlt_mes_consol().toString().length() > 2)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.tamanho.campo.ult_mes_consol.nao.permitido"));
		}
	}

	/**
	 * Chooses which snapshot to check by operation: the new entity on INSERCAO, the old one on
	 * REMOCAO, and both on ALTERACAO. On ALTERACAO the new entity is checked first, so a bad new
	 * value is reported before a bad stored one. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ay_unidgest entidadeVelha, Ay_unidgest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On REMOCAO the stored row must still meet the required-field and size rules. If it
			// does not, the deletion is refused with a field message.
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
	 * Checks whether the key exists through the repository. REMOCAO needs a non-null key that
	 * exists. ALTERACAO fails only when the new key is non-null and absent, so a null new key gets
	 * through. INSERCAO fails only when a non-null new key is already stored.
	 */
	@Override
	protected void validarPrimaryKey(Ay_unidgest entidadeVelha, Ay_unidgest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Short-circuit: a null key goes straight to the nao.cadastrado message without a
			// repository lookup.
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ay_unidgest.class))) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.unidgest.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ay_unidgest.class))) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.unidgest.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ay_unidgest.class))) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro.unidgest.ja.cadastrado"));
			}
		}

	}


	/**
	 * Parent check: the unit's ORC_ANO must appear as ANO in AY_ORCAMENTO. It runs only for
	 * INSERCAO and ALTERACAO; REMOCAO does nothing here.
	 */
	protected void validarForeignKeyUgOrcFk(Ay_unidgest entidadeVelha, Ay_unidgest entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null year is not looked up here; validarNull is the method that enforces it.
			if (entidadeNova.getOrc_ano() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano())) {
				return;
			}
			// Only whether a row exists matters, so the query selects a constant. The year is
			// bound as the named parameter :orc_ano rather than joined into the text.
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1")
				.append(" FROM AY_ORCAMENTO")
				.append(" WHERE ")
				.append(" AY_ORCAMENTO.ANO = :orc_ano ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orc_ano", entidadeNova.getOrc_ano());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// With operation text insercao the key becomes
				// lyceum.ay_unidgest.cadastro.insercao.nao.permitida.nao.existe.orcamento.associado.a.unidgest,
				// which getErrorMessage resolves.
				throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.orcamento.associado.a.unidgest"));
			}
		}
	}
	/**
	 * Self-reference check: when the parent pair UG_UG and UG_ORC_ANO is set, it must name an
	 * existing AY_UNIDGEST row by that row's UG and ORC_ANO.
	 */
	protected void validarForeignKeyUgUgFk(Ay_unidgest entidadeVelha, Ay_unidgest entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Both parts are needed. If either is null the pair is treated as absent and nothing
			// is checked, so a row with only UG_UG set passes.
			if ((entidadeNova.getUg_ug() == null) || (entidadeNova.getUg_orc_ano() == null)) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUg_ug().equals(entidadeVelha.getUg_ug()) && entidadeNova.getUg_orc_ano().equals(entidadeVelha.getUg_orc_ano())) {
				return;
			}
			// The parent's UG and ORC_ANO columns are matched against the child's UG_UG and
			// UG_ORC_ANO values.
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1")
				.append(" FROM AY_UNIDGEST")
				.append(" WHERE ")
				.append(" AY_UNIDGEST.UG = :ug_ug ")
				.append(" AND ")
				.append(" AY_UNIDGEST.ORC_ANO = :ug_orc_ano ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ug_ug", entidadeNova.getUg_ug());
			params.put("ug_orc_ano", entidadeNova.getUg_orc_ano());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built the same way as the orcamento one, ending in
				// nao.existe.unidgest.associado.a.unidgest.
				throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidgest.associado.a.unidgest"));
			}
		}
	}

	/**
	 * The budget-year check runs before the self-reference check, so when both would fail the
	 * budget message is the one thrown.
	 */
	@Override
	protected void validarForeignKey(Ay_unidgest entidadeVelha, Ay_unidgest entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyUgOrcFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyUgUgFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Refuses REMOCAO while AY_ATOADM still has a row with this unit's UG and ORC_ANO. Other
	 * operations pass through without a query.
	 */
	protected void validarReferenceAtoAdmUnidgestFk(Ay_unidgest entidadeVelha, Ay_unidgest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1")
				.append(" FROM AY_ATOADM")
				.append(" WHERE ")
				.append(" AY_ATOADM.UG = :ug ")
				.append(" AND ")
				.append(" AY_ATOADM.ORC_ANO = :orc_ano ");

			Map<String, Object> params = new HashMap<String, Object>();
			// The values come from the old entity, which is the row about to be deleted.
			params.put("ug", entidadeVelha.getUg());
			params.put("orc_ano", entidadeVelha.getOrc_ano());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// With operation text remocao this resolves to the Atoadm removal message in
				// getErrorMessage.
				throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.unidgest.associado.a.atoadm"));
			}
		}
	}
	/**
	 * Same rule for AY_AVAILDOC, matched on ORC_ANO and UG.
	 */
	protected void validarReferenceAvaildocUgFk(Ay_unidgest entidadeVelha, Ay_unidgest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1")
				.append(" FROM AY_AVAILDOC")
				.append(" WHERE ")
				.append(" AY_AVAILDOC.ORC_ANO = :orc_ano ")
				.append(" AND ")
				.append(" AY_AVAILDOC.UG = :ug ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orc_ano", entidadeVelha.getOrc_ano());
			params.put("ug", entidadeVelha.getUg());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.unidgest.associado.a.availdoc"));
			}
		}
	}
	/**
	 * Same rule for AY_ESBOCO, matched on ORC_ANO and UG.
	 */
	protected void validarReferenceEsbocoUgFk(Ay_unidgest entidadeVelha, Ay_unidgest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1")
				.append(" FROM AY_ESBOCO")
				.append(" WHERE ")
				.append(" AY_ESBOCO.ORC_ANO = :orc_ano ")
				.append(" AND ")
				.append(" AY_ESBOCO.UG = :ug ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orc_ano", entidadeVelha.getOrc_ano());
			params.put("ug", entidadeVelha.getUg());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.unidgest.associado.a.esboco"));
			}
		}
	}
	protected void validarReferenceItematoUnidgestFk(Ay_unidgest entidadeVelha, Ay_unidgest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// AY_ITEMATO holds the unit code in column UG_2, not UG. The :ug parameter is
			// therefore compared with UG_2, together with ORC_ANO.
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1")
				.append(" FROM AY_ITEMATO")
				.append(" WHERE ")
				.append(" AY_ITEMATO.ORC_ANO = :orc_ano ")
				.append(" AND ")
				.append(" AY_ITEMATO.UG_2 = :ug ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orc_ano", entidadeVelha.getOrc_ano());
			params.put("ug", entidadeVelha.getUg());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.unidgest.associado.a.itemato"));
			}
		}
	}
	protected void validarReferenceItemesbocoUgFk(Ay_unidgest entidadeVelha, Ay_unidgest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// AY_ITEMESBOCO likewise holds the unit code in UG_2.
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1")
				.append(" FROM AY_ITEMESBOCO")
				.append(" WHERE ")
				.append(" AY_ITEMESBOCO.ORC_ANO = :orc_ano ")
				.append(" AND ")
				.append(" AY_ITEMESBOCO.UG_2 = :ug ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orc_ano", entidadeVelha.getOrc_ano());
			params.put("ug", entidadeVelha.getUg());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.unidgest.associado.a.itemesboco"));
			}
		}
	}
	/**
	 * Refuses REMOCAO while an AY_UNIDGEST row names this unit as its parent, with UG_UG equal to
	 * this UG and UG_ORC_ANO equal to this ORC_ANO. It is the reverse side of
	 * validarForeignKeyUgUgFk.
	 */
	protected void validarReferenceUgUgFk(Ay_unidgest entidadeVelha, Ay_unidgest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1")
				.append(" FROM AY_UNIDGEST")
				.append(" WHERE ")
				.append(" AY_UNIDGEST.UG_ORC_ANO = :orc_ano ")
				.append(" AND ")
				.append(" AY_UNIDGEST.UG_UG = :ug ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orc_ano", entidadeVelha.getOrc_ano());
			params.put("ug", entidadeVelha.getUg());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_unidgest.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.unidgest.associado.a.unidgest"));
			}
		}
	}

	/**
	 * Runs the six child-table checks in a fixed order. The first table that still holds a
	 * matching row decides the message, and later tables are not queried.
	 */
	@Override
	protected void validarReferencias(Ay_unidgest entidadeVelha, Ay_unidgest entidadeNova, OperacaoDAO operacao) {
		validarReferenceAtoAdmUnidgestFk(entidadeVelha, entidadeNova, operacao);
		validarReferenceAvaildocUgFk(entidadeVelha, entidadeNova, operacao);
		validarReferenceEsbocoUgFk(entidadeVelha, entidadeNova, operacao);
		validarReferenceItematoUnidgestFk(entidadeVelha, entidadeNova, operacao);
		validarReferenceItemesbocoUgFk(entidadeVelha, entidadeNova, operacao);
		validarReferenceUgUgFk(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Returns null without preparing any call when existeEP is false for a_APrI_AY_UNIDGEST.
	 * Otherwise it calls that procedure with the entity's eleven fields and returns whatever text
	 * the procedure leaves in parameter 1, including null.
	 */
	@Override
	protected String executePrI(Ay_unidgest entidade) {
		if (!existeEP("a_APrI_AY_UNIDGEST")) {
			return null;
		}
		// The connection comes from the repository and is not closed here. The try-with-resources
		// block closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Twelve placeholders: parameter 1 carries the error text, and parameters 2 to 12 carry
		// the columns in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APrI_AY_UNIDGEST(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		
			// Parameter 1 is sent as SQL NULL and registered as an output below, so the procedure
			// starts with no error text and can fill one in.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getUg());
			stmt.setString(3, entidade.getUo_uo());
			stmt.setString(4, entidade.getNome());
			// Numeric fields go out as BigDecimal built from the integer value, so orc_ano 2024
			// becomes BigDecimal 2024. The null check is needed because unboxing a null for the
			// BigDecimal constructor would throw NullPointerException.
			stmt.setBigDecimal(5, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
			stmt.setString(6, entidade.getSigla());
			stmt.setString(7, entidade.getDesativ());
			stmt.setString(8, entidade.getTorc_tipoorc());
			stmt.setString(9, entidade.getFinanceira());
			stmt.setString(10, entidade.getUg_ug());
			stmt.setBigDecimal(11, entidade.getUg_orc_ano() != null ? new BigDecimal(entidade.getUg_orc_ano()) : null);
			stmt.setBigDecimal(12, entidade.getUlt_mes_consol() != null ? new BigDecimal(entidade.getUlt_mes_consol()) : null);
			// Registering 2 to 12 as outputs makes them in/out, so the procedure can rewrite them
			// before they are read back. The JDBC types follow the column types: VARCHAR for text,
			// CHAR for the one-character flags, NUMERIC for numbers.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.CHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.CHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);

			stmt.execute();
	
		erro =   stmt.getString(1);
			// Each in/out value overwrites the matching entity field. A value the procedure
			// changes, or sets to NULL, therefore replaces what the caller passed in.
			entidade.setUg(  stmt.getString(2));
			entidade.setUo_uo(  stmt.getString(3));
			entidade.setNome(  stmt.getString(4));
			// getShort returns 0 when the procedure hands back SQL NULL. So a null orc_ano coming
			// back is stored as 0, not null. ug_orc_ano and ult_mes_consol are read with a null
			// check, so their nulls stay null.
			entidade.setOrc_ano(  stmt.getShort(5));
			entidade.setSigla(  stmt.getString(6));
			entidade.setDesativ(  stmt.getString(7));
			entidade.setTorc_tipoorc(  stmt.getString(8));
			entidade.setFinanceira(  stmt.getString(9));
			entidade.setUg_ug(  stmt.getString(10));
			// Keeping null here matters. validarForeignKeyUgUgFk skips its lookup only when
			// UG_ORC_ANO is null, and a 0 would count there as a set year.
			entidade.setUg_orc_ano(  stmt.getObject(11) == null ? null : stmt.getShort(11));
			// Read as a byte, which holds -128 to 127 and so covers every value that passes the
			// two-character size check.
			entidade.setUlt_mes_consol(  stmt.getObject(12) == null ? null : stmt.getByte(12));
	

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
	 * Same existence check and the same twelve inputs as executePrI. Only parameter 1 is an
	 * output, so the entity stays as it is and only the error text comes back.
	 */
	@Override
	protected String executePoI(Ay_unidgest entidade) {
		if (!existeEP("a_APoI_AY_UNIDGEST")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APoI_AY_UNIDGEST(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		
			stmt.setString(1, null);
			stmt.setString(2, entidade.getUg());
			stmt.setString(3, entidade.getUo_uo());
			stmt.setString(4, entidade.getNome());
			stmt.setBigDecimal(5, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
			stmt.setString(6, entidade.getSigla());
			stmt.setString(7, entidade.getDesativ());
			stmt.setString(8, entidade.getTorc_tipoorc());
			stmt.setString(9, entidade.getFinanceira());
			stmt.setString(10, entidade.getUg_ug());
			stmt.setBigDecimal(11, entidade.getUg_orc_ano() != null ? new BigDecimal(entidade.getUg_orc_ano()) : null);
			stmt.setBigDecimal(12, entidade.getUlt_mes_consol() != null ? new BigDecimal(entidade.getUlt_mes_consol()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
	
		erro =   stmt.getString(1);
	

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
	 * The Java arguments come in order new then old, but the procedure takes the error slot first,
	 * then the old row in 2 to 12, then the new row in 13 to 23.
	 */
	@Override
	protected String executePrU(Ay_unidgest entidadeNova, Ay_unidgest entidadeVelha) {
		if (!existeEP("a_APrU_AY_UNIDGEST")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Twenty-three placeholders: one for the error text, eleven for the old row and eleven for
		// the new row.
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APrU_AY_UNIDGEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		
			stmt.setString(1, null);
			// The old values are inputs only, so the procedure cannot change the old snapshot the
			// caller holds.
			stmt.setString(2, entidadeVelha.getUg());
			stmt.setString(3, entidadeVelha.getUo_uo());
			stmt.setString(4, entidadeVelha.getNome());
			stmt.setBigDecimal(5, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()) : null);
			stmt.setString(6, entidadeVelha.getSigla());
			stmt.setString(7, entidadeVelha.getDesativ());
			stmt.setString(8, entidadeVelha.getTorc_tipoorc());
			stmt.setString(9, entidadeVelha.getFinanceira());
			stmt.setString(10, entidadeVelha.getUg_ug());
			stmt.setBigDecimal(11, entidadeVelha.getUg_orc_ano() != null ? new BigDecimal(entidadeVelha.getUg_orc_ano()) : null);
			stmt.setBigDecimal(12, entidadeVelha.getUlt_mes_consol() != null ? new BigDecimal(entidadeVelha.getUlt_mes_consol()) : null);
			// The new values start at 13 and follow the same column order as the old ones starting
			// at 2.
			stmt.setString(13, entidadeNova.getUg());
			stmt.setString(14, entidadeNova.getUo_uo());
			stmt.setString(15, entidadeNova.getNome());
			stmt.setBigDecimal(16, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()) : null);
			stmt.setString(17, entidadeNova.getSigla());
			stmt.setString(18, entidadeNova.getDesativ());
			stmt.setString(19, entidadeNova.getTorc_tipoorc());
			stmt.setString(20, entidadeNova.getFinanceira());
			stmt.setString(21, entidadeNova.getUg_ug());
			stmt.setBigDecimal(22, entidadeNova.getUg_orc_ano() != null ? new BigDecimal(entidadeNova.getUg_orc_ano()) : null);
			stmt.setBigDecimal(23, entidadeNova.getUlt_mes_consol() != null ? new BigDecimal(entidadeNova.getUlt_mes_consol()) : null);
			// Only the error slot and the new-row slots 13 to 23 are registered as outputs. The
			// procedure can rewrite the new row but not the old one.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.CHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.CHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
			stmt.execute();
	
		erro =   stmt.getString(1);
			// The returned values replace the fields of entidadeNova. The caller's new entity ends
			// up holding the procedure's versions of all eleven fields.
			entidadeNova.setUg(  stmt.getString(13));
			entidadeNova.setUo_uo(  stmt.getString(14));
			entidadeNova.setNome(  stmt.getString(15));
			// As with orc_ano in executePrI, getShort turns a NULL here into 0 rather than null.
			entidadeNova.setOrc_ano(  stmt.getShort(16));
			entidadeNova.setSigla(  stmt.getString(17));
			entidadeNova.setDesativ(  stmt.getString(18));
			entidadeNova.setTorc_tipoorc(  stmt.getString(19));
			entidadeNova.setFinanceira(  stmt.getString(20));
			entidadeNova.setUg_ug(  stmt.getString(21));
			entidadeNova.setUg_orc_ano(  stmt.getObject(22) == null ? null : stmt.getShort(22));
			entidadeNova.setUlt_mes_consol(  stmt.getObject(23) == null ? null : stmt.getByte(23));
	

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
	 * Sends the same twenty-three inputs as executePrU but reads back only the error text, so
	 * neither entity is changed.
	 */
	@Override
	protected String executePoU(Ay_unidgest entidadeNova, Ay_unidgest entidadeVelha) {
		if (!existeEP("a_APoU_AY_UNIDGEST")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APoU_AY_UNIDGEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getUg());
			stmt.setString(3, entidadeVelha.getUo_uo());
			stmt.setString(4, entidadeVelha.getNome());
			stmt.setBigDecimal(5, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()) : null);
			stmt.setString(6, entidadeVelha.getSigla());
			stmt.setString(7, entidadeVelha.getDesativ());
			stmt.setString(8, entidadeVelha.getTorc_tipoorc());
			stmt.setString(9, entidadeVelha.getFinanceira());
			stmt.setString(10, entidadeVelha.getUg_ug());
			stmt.setBigDecimal(11, entidadeVelha.getUg_orc_ano() != null ? new BigDecimal(entidadeVelha.getUg_orc_ano()) : null);
			stmt.setBigDecimal(12, entidadeVelha.getUlt_mes_consol() != null ? new BigDecimal(entidadeVelha.getUlt_mes_consol()) : null);
			stmt.setString(13, entidadeNova.getUg());
			stmt.setString(14, entidadeNova.getUo_uo());
			stmt.setString(15, entidadeNova.getNome());
			stmt.setBigDecimal(16, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()) : null);
			stmt.setString(17, entidadeNova.getSigla());
			stmt.setString(18, entidadeNova.getDesativ());
			stmt.setString(19, entidadeNova.getTorc_tipoorc());
			stmt.setString(20, entidadeNova.getFinanceira());
			stmt.setString(21, entidadeNova.getUg_ug());
			stmt.setBigDecimal(22, entidadeNova.getUg_orc_ano() != null ? new BigDecimal(entidadeNova.getUg_orc_ano()) : null);
			stmt.setBigDecimal(23, entidadeNova.getUlt_mes_consol() != null ? new BigDecimal(entidadeNova.getUlt_mes_consol()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
	
		erro =   stmt.getString(1);
	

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
	 * One snapshot is sent in slots 2 to 12 and read back into the same object, so the procedure
	 * can change what the caller holds for this row.
	 */
	@Override
	protected String executePrD(Ay_unidgest entidade) {
		if (!existeEP("a_APrD_AY_UNIDGEST")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APrD_AY_UNIDGEST(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		
			stmt.setString(1, null);
			stmt.setString(2, entidade.getUg());
			stmt.setString(3, entidade.getUo_uo());
			stmt.setString(4, entidade.getNome());
			stmt.setBigDecimal(5, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
			stmt.setString(6, entidade.getSigla());
			stmt.setString(7, entidade.getDesativ());
			stmt.setString(8, entidade.getTorc_tipoorc());
			stmt.setString(9, entidade.getFinanceira());
			stmt.setString(10, entidade.getUg_ug());
			stmt.setBigDecimal(11, entidade.getUg_orc_ano() != null ? new BigDecimal(entidade.getUg_orc_ano()) : null);
			stmt.setBigDecimal(12, entidade.getUlt_mes_consol() != null ? new BigDecimal(entidade.getUlt_mes_consol()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.CHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.CHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);

			stmt.execute();
	
		erro =   stmt.getString(1);
			entidade.setUg(  stmt.getString(2));
			entidade.setUo_uo(  stmt.getString(3));
			entidade.setNome(  stmt.getString(4));
			// A NULL ORC_ANO becomes 0 here as well, because getShort is read without a getObject
			// check.
			entidade.setOrc_ano(  stmt.getShort(5));
			entidade.setSigla(  stmt.getString(6));
			entidade.setDesativ(  stmt.getString(7));
			entidade.setTorc_tipoorc(  stmt.getString(8));
			entidade.setFinanceira(  stmt.getString(9));
			entidade.setUg_ug(  stmt.getString(10));
			entidade.setUg_orc_ano(  stmt.getObject(11) == null ? null : stmt.getShort(11));
			entidade.setUlt_mes_consol(  stmt.getObject(12) == null ? null : stmt.getByte(12));
	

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
	 * Same inputs as executePrD. Only the error text comes back, and the entity is not touched.
	 */
	@Override
	protected String executePoD(Ay_unidgest entidade) {
		if (!existeEP("a_APoD_AY_UNIDGEST")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APoD_AY_UNIDGEST(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		
			stmt.setString(1, null);
			stmt.setString(2, entidade.getUg());
			stmt.setString(3, entidade.getUo_uo());
			stmt.setString(4, entidade.getNome());
			stmt.setBigDecimal(5, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
			stmt.setString(6, entidade.getSigla());
			stmt.setString(7, entidade.getDesativ());
			stmt.setString(8, entidade.getTorc_tipoorc());
			stmt.setString(9, entidade.getFinanceira());
			stmt.setString(10, entidade.getUg_ug());
			stmt.setBigDecimal(11, entidade.getUg_orc_ano() != null ? new BigDecimal(entidade.getUg_orc_ano()) : null);
			stmt.setBigDecimal(12, entidade.getUlt_mes_consol() != null ? new BigDecimal(entidade.getUlt_mes_consol()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
	
		erro =   stmt.getString(1);
	

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
