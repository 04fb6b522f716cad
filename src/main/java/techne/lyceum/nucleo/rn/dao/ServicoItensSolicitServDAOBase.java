/*
 * Guards inserts, updates and deletes of Ly_itens_solicit_serv rows in LY_ITENS_SOLICIT_SERV by
 * raising a LyceumException whenever a rule fails, with the message text taken from
 * getErrorMessage. Field checks require four values and cap text lengths at the sizes listed in
 * getDefinicaoColunas. Key checks ask the repository whether the primary key exists. Parent checks
 * confirm that lanc_deb, solicitacao and servico name existing rows in three other tables. On
 * delete, child checks refuse the removal while any of seven tables still points at the item
 * through the pair solicitacao and item_solicitacao. The six execute methods call optional stored
 * procedures; the executePr ones copy the procedure's output back into the entity, and the
 * executePo ones only read back an error text.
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
import techne.lyceum.nucleo.tabela.Ly_itens_solicit_serv;

/**
 * Declares no fields, so every method works only from its arguments, getRepositorio() and the
 * inherited helpers; the overridden hooks keep no state between calls.
 */
public abstract class ServicoItensSolicitServDAOBase extends ServicoDAO<Ly_itens_solicit_serv> {

	/**
	 * The validation queries below write their table names out in full and do not read this value.
	 */
	public String getTabela() {
		return "LY_ITENS_SOLICIT_SERV";
	}

	/**
	 * Builds a new list of eight column descriptors on every call, so a caller may change the
	 * returned list without affecting later calls. Each descriptor is a DataMap with the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes here are the same limits that
	 * validarTamanhoCampos enforces by hand, so a size changed here must also be changed there, or
	 * the two will disagree.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap solicitacao = new DataMap();
		solicitacao.put("nomeColuna", "SOLICITACAO");
		solicitacao.put("tipoColuna", "T_NUMERO");
		// Size 10 matches validarTamanhoCampos, which rejects a solicitacao whose decimal text is
		// longer than 10 characters.
		solicitacao.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(solicitacao);

		DataMap item_solicitacao = new DataMap();
		item_solicitacao.put("nomeColuna", "ITEM_SOLICITACAO");
		item_solicitacao.put("tipoColuna", "T_NUMERO");
		item_solicitacao.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(item_solicitacao);

		DataMap servico = new DataMap();
		servico.put("nomeColuna", "SERVICO");
		servico.put("tipoColuna", "T_CODIGO");
		// servico is the only text key. Its size of 20 is the limit checked in
		// validarTamanhoCampos and the width of the value compared against
		// LY_TABELA_SERVICOS.SERVICO.
		servico.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(servico);

		DataMap lanc_deb = new DataMap();
		lanc_deb.put("nomeColuna", "LANC_DEB");
		lanc_deb.put("tipoColuna", "T_NUMERO");
		// lanc_deb is also limited to 10 characters, but it is optional: validarNull does not
		// require it.
		lanc_deb.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(lanc_deb);

		DataMap qtd = new DataMap();
		qtd.put("nomeColuna", "QTD");
		qtd.put("tipoColuna", "T_NUMERO");
		qtd.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(qtd);

		DataMap obs = new DataMap();
		obs.put("nomeColuna", "OBS");
		obs.put("tipoColuna", "T_ALFA7000");
		// The 7000 here equals the obs limit in validarTamanhoCampos; a string of exactly 7000
		// characters passes and one of 7001 fails.
		obs.put("tamanhoColuna", Integer.valueOf(7000));
		listaColunas.add(obs);

		DataMap prova_revisao = new DataMap();
		prova_revisao.put("nomeColuna", "PROVA_REVISAO");
		prova_revisao.put("tipoColuna", "T_ALFALARGE");
		// The type is T_ALFALARGE, but validarTamanhoCampos still caps prova_revisao at 100
		// characters, the size given here.
		prova_revisao.put("tamanhoColuna", Integer.valueOf(100));
		listaColunas.add(prova_revisao);

		DataMap deferido = new DataMap();
		deferido.put("nomeColuna", "DEFERIDO");
		deferido.put("tipoColuna", "T_SIMNAO");
		// A size of 1 matches the check deferido.length() > 1, so only empty, null or
		// one-character values pass.
		deferido.put("tamanhoColuna", Integer.valueOf(1));
		listaColunas.add(deferido);

		return listaColunas;
	}

	/**
	 * Turns a message key into display text in three steps. A key not listed below is returned
	 * unchanged. A listed key is looked up with MensagemLyceum.get. If that lookup returns the key
	 * itself, the key is treated as untranslated and the built-in Portuguese sentence is used. For
	 * example, with no bundle entry for the key ending campo.solicitacao.nao.informado, the result
	 * is "Campo solicitacao não informado.".
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.campo.solicitacao.nao.informado")) {
			// When a translation exists, MensagemLyceum.get runs twice, once for the comparison
			// and once for the returned value.
			return chave.equals(MensagemLyceum.get(chave)) ? "Campo solicitacao não informado."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.solicitacao.nao.permitido")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo solicitacao não permitido."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.campo.item_solicitacao.nao.informado")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Campo item_solicitacao não informado."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.item_solicitacao.nao.permitido")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo item_solicitacao não permitido."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.campo.servico.nao.informado")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Campo servico não informado." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.servico.nao.permitido")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo servico não permitido."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.lanc_deb.nao.permitido")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo lanc_deb não permitido."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.campo.qtd.nao.informado")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Campo qtd não informado." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.qtd.nao.permitido")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo qtd não permitido."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.obs.nao.permitido")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo obs não permitido."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.prova_revisao.nao.permitido")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo prova_revisao não permitido."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.deferido.nao.permitido")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo deferido não permitido."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.itenssolicitserv.nao.cadastrado")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "ItensSolicitServ não cadastrado."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.itenssolicitserv.ja.cadastrado")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "ItensSolicitServ já cadastrado."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.itenssolicitserv")) {
			// Keys of this insercao or alteracao form are not written out in the foreign-key
			// checks. Those checks build them at run time from the lowercased operation text, so
			// the spelling of each branch here must match that assembled string exactly.
			return chave.equals(MensagemLyceum.get(chave)) ? "Inserção não permitida: não existe LancDebito associado a ItensSolicitServ."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.alteracao.nao.permitida.nao.existe.lancdebito.associado.a.itenssolicitserv")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: não existe LancDebito associado a ItensSolicitServ."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.insercao.nao.permitida.nao.existe.solicitacaoserv.associado.a.itenssolicitserv")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Inserção não permitida: não existe SolicitacaoServ associado a ItensSolicitServ."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.alteracao.nao.permitida.nao.existe.solicitacaoserv.associado.a.itenssolicitserv")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: não existe SolicitacaoServ associado a ItensSolicitServ."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.itenssolicitserv")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Inserção não permitida: não existe TabelaServicos associado a ItensSolicitServ."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.itenssolicitserv")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: não existe TabelaServicos associado a ItensSolicitServ."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.remocao.nao.permitida.existe.itenssolicitserv.associado.a.andamento")) {
			// The reference checks build remocao keys like this one from the operation text plus a
			// child-table suffix, for example remocao followed by the andamento suffix.
			return chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe ItensSolicitServ associado a Andamento."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.alteracao.nao.permitida.existe.itenssolicitserv.associado.a.andamento")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe ItensSolicitServ associado a Andamento."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.remocao.nao.permitida.existe.itenssolicitserv.associado.a.autorizacaoaluno")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe ItensSolicitServ associado a AutorizacaoAluno."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.alteracao.nao.permitida.existe.itenssolicitserv.associado.a.autorizacaoaluno")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe ItensSolicitServ associado a AutorizacaoAluno."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.remocao.nao.permitida.existe.itenssolicitserv.associado.a.detalhessolicit")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe ItensSolicitServ associado a DetalhesSolicit."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.alteracao.nao.permitida.existe.itenssolicitserv.associado.a.detalhessolicit")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe ItensSolicitServ associado a DetalhesSolicit."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.remocao.nao.permitida.existe.itenssolicitserv.associado.a.documentosentregues")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe ItensSolicitServ associado a DocumentosEntregues."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.alteracao.nao.permitida.existe.itenssolicitserv.associado.a.documentosentregues")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe ItensSolicitServ associado a DocumentosEntregues."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.remocao.nao.permitida.existe.itenssolicitserv.associado.a.imagemdoc")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe ItensSolicitServ associado a ImagemDoc."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.alteracao.nao.permitida.existe.itenssolicitserv.associado.a.imagemdoc")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe ItensSolicitServ associado a ImagemDoc."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.remocao.nao.permitida.existe.itenssolicitserv.associado.a.lancdebito")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe ItensSolicitServ associado a LancDebito."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.alteracao.nao.permitida.existe.itenssolicitserv.associado.a.lancdebito")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe ItensSolicitServ associado a LancDebito."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.remocao.nao.permitida.existe.itenssolicitserv.associado.a.servicoanexo")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe ItensSolicitServ associado a ServicoAnexo."
					: MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_itens_solicit_serv.cadastro.alteracao.nao.permitida.existe.itenssolicitserv.associado.a.servicoanexo")) {
			return chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe ItensSolicitServ associado a ServicoAnexo."
					: MensagemLyceum.get(chave);
		}

		// A key matched by no branch comes back as the raw key string. That includes a key built
		// at run time from operation text that does not lowercase to insercao, alteracao or
		// remocao.
		return chave;
	}

	/**
	 * Throws on the first missing required field, checking solicitacao, item_solicitacao, servico
	 * and qtd in that order, so only one gap is reported per call. lanc_deb, obs, prova_revisao
	 * and deferido may be absent. entidade itself must be non-null, because its getters are called
	 * directly.
	 */
	protected void validarNull(Ly_itens_solicit_serv entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getSolicitacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.campo.solicitacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getItem_solicitacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.campo.item_solicitacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getServico())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.campo.servico.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getQtd())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.campo.qtd.nao.informado"));
		}
	}

	/**
	 * Compares each field's text length with the sizes from getDefinicaoColunas. Null fields are
	 * skipped, so this method never reports a missing value; validarNull covers that. Numbers are
	 * measured by their decimal string, so a minus sign counts: -123456789 has 10 characters and
	 * passes, while 12345678901 has 11 and fails.
	 */
	protected void validarTamanhoCampos(Ly_itens_solicit_serv entidade) {
		if (entidade.getSolicitacao() != null && entidade.getSolicitacao().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.solicitacao.nao.permitido"));
		}
		if (entidade.getItem_solicitacao() != null && entidade.getItem_solicitacao().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.item_solicitacao.nao.permitido"));
		}
		// servico is measured directly as a string, not through toString, so the limit of 20
		// counts its characters, including any padding spaces.
		if (entidade.getServico() != null && entidade.getServico().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.servico.nao.permitido"));
		}
		if (entidade.getLanc_deb() != null && entidade.getLanc_deb().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
		}
		if (entidade.getQtd() != null && entidade.getQtd().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.qtd.nao.permitido"));
		}
		if (entidade.getObs() != null && entidade.getObs().length() > 7000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.obs.nao.permitido"));
		}
		if (entidade.getProva_revisao() != null && entidade.getProva_revisao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.prova_revisao.nao.permitido"));
		}
		// Any deferido longer than one character fails; for example, a two-letter value such as
		// "SN" is rejected.
		if (entidade.getDeferido() != null && entidade.getDeferido().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.tamanho.campo.deferido.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation: the new one on insert, the old one on delete,
	 * and both on update, new first, so a problem in the incoming values is reported before one in
	 * the old values. Any other operation value runs no checks.
	 */
	@Override
	protected void validarCampos(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On REMOCAO only entidadeVelha is read, so entidadeNova is not touched here; on
			// INSERCAO the reverse holds.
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
	 * Checks whether the primary key exists through the repository. Delete and update expect the
	 * key to be present, insert expects it to be absent, and each failure raises the matching
	 * message.
	 */
	@Override
	protected void validarPrimaryKey(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// A delete needs a non-null key that is already stored; a null key fails at once,
			// without a repository call, because the || short-circuits.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_itens_solicit_serv.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.itenssolicitserv.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// An update is checked against the new key. A null key skips the check, and a non-null
			// key must already exist, so moving an item to a key that no stored row has yet is
			// refused.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_itens_solicit_serv.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.itenssolicitserv.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// An insert is refused only when a non-null key is already stored; a null key passes
			// this check.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_itens_solicit_serv.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_itens_solicit_serv.cadastro.itenssolicitserv.ja.cadastrado"));
			}
		}
	}

	/**
	 * On insert or update, confirms that a non-null lanc_deb names an existing LY_LANC_DEBITO row.
	 * A delete returns without a query.
	 */
	protected void validarForeignKeyFkLyItensItenssolLyLanc(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// validarNull does not require lanc_deb, so this early return is the normal path for
			// an item without a debit.
			if (entidadeNova.getLanc_deb() == null) {
				return;
			}

			// On update, an unchanged value skips the query, so a row keeps its current link
			// without a database round trip. Whenever the new value is non-null, entidadeVelha
			// must be non-null here, or this line throws a NullPointerException.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getLanc_deb().equals(entidadeVelha.getLanc_deb()))) {
				return;
			}

			StringBuilder query = new StringBuilder();
			// :lanc_deb is a named parameter filled from the map below, so the value is never
			// pasted into the SQL text. DISTINCT 1 collapses any number of matches to a single
			// row, which is read only as a yes/no existence answer.
			query.append(" SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE  LY_LANC_DEBITO.LANC_DEB = :lanc_deb ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb", entidadeNova.getLanc_deb());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is put together from the operation text. If operacao.toString()
				// is INSERCAO, the key becomes
				// lyceum.ly_itens_solicit_serv.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.itenssolicitserv,
				// which getErrorMessage recognises.
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_itens_solicit_serv.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.lancdebito.associado.a.itenssolicitserv").toString()));
			}
		}
	}

	/**
	 * Same pattern as the lanc_deb check, run against LY_SOLICITACAO_SERV.SOLICITACAO; only the
	 * table and the message suffix solicitacaoserv differ.
	 */
	protected void validarForeignKeyFkLyItensSolservILySolic(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getSolicitacao() == null) {
				return;
			}

			// Keeping the same solicitacao on update skips the lookup; moving the item under
			// another solicitacao requires that one to exist.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getSolicitacao().equals(entidadeVelha.getSolicitacao()))) {
				return;
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_SOLICITACAO_SERV WHERE  LY_SOLICITACAO_SERV.SOLICITACAO = :solicitacao ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("solicitacao", entidadeNova.getSolicitacao());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_itens_solicit_serv.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.solicitacaoserv.associado.a.itenssolicitserv").toString()));
			}
		}
	}

	/**
	 * Same pattern again, against LY_TABELA_SERVICOS.SERVICO with the suffix tabelaservicos.
	 */
	protected void validarForeignKeyFkLyItensTabservILyTabel(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getServico() == null) {
				return;
			}

			// String.equals is case-sensitive, so an update that changes only the letter case of
			// servico still runs the lookup.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getServico().equals(entidadeVelha.getServico()))) {
				return;
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE  LY_TABELA_SERVICOS.SERVICO = :servico ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("servico", entidadeNova.getServico());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_itens_solicit_serv.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tabelaservicos.associado.a.itenssolicitserv").toString()));
			}
		}
	}

	/**
	 * Runs the three parent checks in a fixed order: lanc_deb, then solicitacao, then servico. The
	 * first missing parent throws, stops the remaining checks and decides the message.
	 */
	@Override
	protected void validarForeignKey(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyItensItenssolLyLanc(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyItensSolservILySolic(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyItensTabservILyTabel(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks deleting an item while LY_ANDAMENTO holds a row with the same solicitacao and
	 * item_solicitacao. Both columns must match, so rows for a sibling item under the same
	 * solicitacao do not block it. Other operations pass without a query.
	 */
	protected void validarReferenceFkLyAndamAndamentoLyItens(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ANDAMENTO WHERE  LY_ANDAMENTO.ITEM_SOLICITACAO = :item_solicitacao ");
			query.append(" AND  LY_ANDAMENTO.SOLICITACAO = :solicitacao ");
			Map<String, Object> params = new HashMap<String, Object>();
			// The key values come from entidadeVelha, the row being removed; entidadeNova is never
			// read in any of the reference checks.
			params.put("item_solicitacao", entidadeVelha.getItem_solicitacao());
			params.put("solicitacao", entidadeVelha.getSolicitacao());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_itens_solicit_serv.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.itenssolicitserv.associado.a.andamento").toString()));
			}
		}
	}

	/**
	 * The same check against LY_AUTORIZACAO_ALUNO; the two conditions appear in the opposite
	 * order, which leaves the result unchanged.
	 */
	protected void validarReferenceFkLyAutorizacaoAlunoSolic(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AUTORIZACAO_ALUNO WHERE  LY_AUTORIZACAO_ALUNO.SOLICITACAO = :solicitacao ");
			query.append(" AND  LY_AUTORIZACAO_ALUNO.ITEM_SOLICITACAO = :item_solicitacao ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("solicitacao", entidadeVelha.getSolicitacao());
			params.put("item_solicitacao", entidadeVelha.getItem_solicitacao());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_itens_solicit_serv.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.itenssolicitserv.associado.a.autorizacaoaluno").toString()));
			}
		}
	}

	/**
	 * The same composite-key child check against LY_DETALHES_SOLICIT, reported with the
	 * detalhessolicit suffix.
	 */
	protected void validarReferenceFkLyDetalSolicitDLyItens(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DETALHES_SOLICIT WHERE  LY_DETALHES_SOLICIT.ITEM_SOLICITACAO = :item_solicitacao ");
			query.append(" AND  LY_DETALHES_SOLICIT.SOLICITACAO = :solicitacao ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("item_solicitacao", entidadeVelha.getItem_solicitacao());
			params.put("solicitacao", entidadeVelha.getSolicitacao());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_itens_solicit_serv.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.itenssolicitserv.associado.a.detalhessolicit").toString()));
			}
		}
	}

	/**
	 * The same composite-key child check against LY_DOCUMENTOS_ENTREGUES, reported with the
	 * documentosentregues suffix.
	 */
	protected void validarReferenceFkLyDocumItemDocLyItens(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DOCUMENTOS_ENTREGUES WHERE  LY_DOCUMENTOS_ENTREGUES.SOLICITACAO = :solicitacao ");
			query.append(" AND  LY_DOCUMENTOS_ENTREGUES.ITEM_SOLICITACAO = :item_solicitacao ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("solicitacao", entidadeVelha.getSolicitacao());
			params.put("item_solicitacao", entidadeVelha.getItem_solicitacao());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_itens_solicit_serv.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.itenssolicitserv.associado.a.documentosentregues").toString()));
			}
		}
	}

	/**
	 * The same composite-key child check against LY_IMAGEM_DOC, reported with the imagemdoc
	 * suffix.
	 */
	protected void validarReferenceFkLyImagemDoc(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_IMAGEM_DOC WHERE  LY_IMAGEM_DOC.ITEM_SOLICITACAO = :item_solicitacao ");
			query.append(" AND  LY_IMAGEM_DOC.SOLICITACAO = :solicitacao ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("item_solicitacao", entidadeVelha.getItem_solicitacao());
			params.put("solicitacao", entidadeVelha.getSolicitacao());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_itens_solicit_serv.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.itenssolicitserv.associado.a.imagemdoc").toString()));
			}
		}
	}

	/**
	 * LY_LANC_DEBITO is linked in both directions. validarForeignKeyFkLyItensItenssolLyLanc finds
	 * a debit by this item's lanc_deb, while this method looks for debits whose own solicitacao
	 * and item_solicitacao point back at the item, and such debits block the delete.
	 */
	protected void validarReferenceFkLyLancItenssolLyItens(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE  LY_LANC_DEBITO.SOLICITACAO = :solicitacao ");
			query.append(" AND  LY_LANC_DEBITO.ITEM_SOLICITACAO = :item_solicitacao ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("solicitacao", entidadeVelha.getSolicitacao());
			params.put("item_solicitacao", entidadeVelha.getItem_solicitacao());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_itens_solicit_serv.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.itenssolicitserv.associado.a.lancdebito").toString()));
			}
		}
	}

	/**
	 * The same composite-key child check against LY_SERVICO_ANEXO, reported with the servicoanexo
	 * suffix.
	 */
	protected void validarReferenceFkLySerAnxItSolic(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_SERVICO_ANEXO WHERE  LY_SERVICO_ANEXO.ITEM_SOLICITACAO = :item_solicitacao ");
			query.append(" AND  LY_SERVICO_ANEXO.SOLICITACAO = :solicitacao ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("item_solicitacao", entidadeVelha.getItem_solicitacao());
			params.put("solicitacao", entidadeVelha.getSolicitacao());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_itens_solicit_serv.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.itenssolicitserv.associado.a.servicoanexo").toString()));
			}
		}
	}

	/**
	 * Checks seven child tables in a fixed order and stops at the first one that still points at
	 * the item. When several do, only the first in this list, starting with LY_ANDAMENTO, is named
	 * in the message. Each check runs its own query, so a delete that passes costs seven round
	 * trips.
	 */
	@Override
	protected void validarReferencias(Ly_itens_solicit_serv entidadeVelha, Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyAndamAndamentoLyItens(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAutorizacaoAlunoSolic(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDetalSolicitDLyItens(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDocumItemDocLyItens(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyImagemDoc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyLancItenssolLyItens(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLySerAnxItSolic(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_ITENS_SOLICIT_SERV with the entity's nine values and writes every returned
	 * value back into the entity, so the procedure can change the data the caller goes on to use.
	 * Returns the text the procedure leaves in parameter 1, or null, without opening a statement,
	 * when existeEP returns false for that name.
	 */
	@Override
	protected String executePrI(Ly_itens_solicit_serv entidade) {
		if (!existeEP("a_APrI_LY_ITENS_SOLICIT_SERV")) {
			return null;
		}

		// The try-with-resources below closes only the statement; the connection taken from the
		// repository is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ITENS_SOLICIT_SERV(?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 goes in as null and is read back after execution as the procedure's
			// error text, which becomes the return value.
			stmt.setString(1, null);
			// Each number is passed as a BigDecimal built from longValue(); a null field is passed
			// as a null BigDecimal instead.
			stmt.setBigDecimal(2, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao().longValue()) : null);
			stmt.setString(4, entidade.getServico());
			stmt.setBigDecimal(5, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(6, entidade.getQtd() != null ? new BigDecimal(entidade.getQtd().longValue()) : null);
			stmt.setString(7, entidade.getObs());
			stmt.setString(8, entidade.getProva_revisao());
			stmt.setString(9, entidade.getDeferido());
			// Registering all nine parameters as outputs lets the procedure rewrite any of them.
			// The types follow the setters: NUMERIC for the four numbers, VARCHAR for the texts
			// and CHAR for deferido.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// getLong returns 0 for an SQL NULL, so a key or qtd that went in as null comes back as
			// 0 here. An unset lanc_deb is checked first and stays null.
			entidade.setSolicitacao(stmt.getLong(2));
			entidade.setItem_solicitacao(stmt.getLong(3));
			entidade.setServico(stmt.getString(4));
			entidade.setLanc_deb(stmt.getObject(5) == null ? null : stmt.getLong(5));
			entidade.setQtd(stmt.getLong(6));
			entidade.setObs(stmt.getString(7));
			entidade.setProva_revisao(stmt.getString(8));
			entidade.setDeferido(stmt.getString(9));
			return erro;
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, leaves as a TechneApplicationException
			// built from the exception's message text alone.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}

			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Sends the same nine values as executePrI, but only parameter 1 is registered as output, so
	 * the entity is never changed and only the error text comes back.
	 */
	@Override
	protected String executePoI(Ly_itens_solicit_serv entidade) {
		if (!existeEP("a_APoI_LY_ITENS_SOLICIT_SERV")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ITENS_SOLICIT_SERV(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao().longValue()) : null);
			stmt.setString(4, entidade.getServico());
			stmt.setBigDecimal(5, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(6, entidade.getQtd() != null ? new BigDecimal(entidade.getQtd().longValue()) : null);
			stmt.setString(7, entidade.getObs());
			stmt.setString(8, entidade.getProva_revisao());
			stmt.setString(9, entidade.getDeferido());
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
	 * Passes the old values in parameters 2 to 9 and the new values in 10 to 17, even though the
	 * method receives the new entity first. Only parameters 1 and 10 to 17 are outputs, so the
	 * procedure may rewrite the incoming values but not the old ones, and only entidadeNova is
	 * updated afterwards.
	 */
	@Override
	protected String executePrU(Ly_itens_solicit_serv entidadeNova, Ly_itens_solicit_serv entidadeVelha) {
		if (!existeEP("a_APrU_LY_ITENS_SOLICIT_SERV")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ITENS_SOLICIT_SERV(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getSolicitacao() != null ? new BigDecimal(entidadeVelha.getSolicitacao().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getItem_solicitacao() != null ? new BigDecimal(entidadeVelha.getItem_solicitacao().longValue()) : null);
			stmt.setString(4, entidadeVelha.getServico());
			stmt.setBigDecimal(5, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getQtd() != null ? new BigDecimal(entidadeVelha.getQtd().longValue()) : null);
			stmt.setString(7, entidadeVelha.getObs());
			stmt.setString(8, entidadeVelha.getProva_revisao());
			stmt.setString(9, entidadeVelha.getDeferido());
			stmt.setBigDecimal(10, entidadeNova.getSolicitacao() != null ? new BigDecimal(entidadeNova.getSolicitacao().longValue()) : null);
			stmt.setBigDecimal(11, entidadeNova.getItem_solicitacao() != null ? new BigDecimal(entidadeNova.getItem_solicitacao().longValue()) : null);
			stmt.setString(12, entidadeNova.getServico());
			stmt.setBigDecimal(13, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(14, entidadeNova.getQtd() != null ? new BigDecimal(entidadeNova.getQtd().longValue()) : null);
			stmt.setString(15, entidadeNova.getObs());
			stmt.setString(16, entidadeNova.getProva_revisao());
			stmt.setString(17, entidadeNova.getDeferido());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// As in executePrI, getLong turns an SQL NULL in a key or qtd into 0, while the
			// getObject test keeps a null lanc_deb as null.
			entidadeNova.setSolicitacao(stmt.getLong(10));
			entidadeNova.setItem_solicitacao(stmt.getLong(11));
			entidadeNova.setServico(stmt.getString(12));
			entidadeNova.setLanc_deb(stmt.getObject(13) == null ? null : stmt.getLong(13));
			entidadeNova.setQtd(stmt.getLong(14));
			entidadeNova.setObs(stmt.getString(15));
			entidadeNova.setProva_revisao(stmt.getString(16));
			entidadeNova.setDeferido(stmt.getString(17));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}

			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Sends the same seventeen values as executePrU, in the same old-then-new order, but reads
	 * back only the error text; neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_itens_solicit_serv entidadeNova, Ly_itens_solicit_serv entidadeVelha) {
		if (!existeEP("a_APoU_LY_ITENS_SOLICIT_SERV")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ITENS_SOLICIT_SERV(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getSolicitacao() != null ? new BigDecimal(entidadeVelha.getSolicitacao().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getItem_solicitacao() != null ? new BigDecimal(entidadeVelha.getItem_solicitacao().longValue()) : null);
			stmt.setString(4, entidadeVelha.getServico());
			stmt.setBigDecimal(5, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getQtd() != null ? new BigDecimal(entidadeVelha.getQtd().longValue()) : null);
			stmt.setString(7, entidadeVelha.getObs());
			stmt.setString(8, entidadeVelha.getProva_revisao());
			stmt.setString(9, entidadeVelha.getDeferido());
			stmt.setBigDecimal(10, entidadeNova.getSolicitacao() != null ? new BigDecimal(entidadeNova.getSolicitacao().longValue()) : null);
			stmt.setBigDecimal(11, entidadeNova.getItem_solicitacao() != null ? new BigDecimal(entidadeNova.getItem_solicitacao().longValue()) : null);
			stmt.setString(12, entidadeNova.getServico());
			stmt.setBigDecimal(13, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(14, entidadeNova.getQtd() != null ? new BigDecimal(entidadeNova.getQtd().longValue()) : null);
			stmt.setString(15, entidadeNova.getObs());
			stmt.setString(16, entidadeNova.getProva_revisao());
			stmt.setString(17, entidadeNova.getDeferido());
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
	 * Uses the same nine-parameter layout as executePrI, applied to the row being deleted; the
	 * procedure's output values are copied back into entidade before the error text is returned.
	 */
	@Override
	protected String executePrD(Ly_itens_solicit_serv entidade) {
		if (!existeEP("a_APrD_LY_ITENS_SOLICIT_SERV")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ITENS_SOLICIT_SERV(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao().longValue()) : null);
			stmt.setString(4, entidade.getServico());
			stmt.setBigDecimal(5, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(6, entidade.getQtd() != null ? new BigDecimal(entidade.getQtd().longValue()) : null);
			stmt.setString(7, entidade.getObs());
			stmt.setString(8, entidade.getProva_revisao());
			stmt.setString(9, entidade.getDeferido());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// As in executePrI, getLong turns an SQL NULL key into 0, while a null lanc_deb stays
			// null after this call.
			entidade.setSolicitacao(stmt.getLong(2));
			entidade.setItem_solicitacao(stmt.getLong(3));
			entidade.setServico(stmt.getString(4));
			entidade.setLanc_deb(stmt.getObject(5) == null ? null : stmt.getLong(5));
			entidade.setQtd(stmt.getLong(6));
			entidade.setObs(stmt.getString(7));
			entidade.setProva_revisao(stmt.getString(8));
			entidade.setDeferido(stmt.getString(9));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}

			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Passes the deleted row's nine values and returns only the error text from parameter 1, or
	 * null when existeEP returns false for the procedure name.
	 */
	@Override
	protected String executePoD(Ly_itens_solicit_serv entidade) {
		if (!existeEP("a_APoD_LY_ITENS_SOLICIT_SERV")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ITENS_SOLICIT_SERV(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao().longValue()) : null);
			stmt.setString(4, entidade.getServico());
			stmt.setBigDecimal(5, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(6, entidade.getQtd() != null ? new BigDecimal(entidade.getQtd().longValue()) : null);
			stmt.setString(7, entidade.getObs());
			stmt.setString(8, entidade.getProva_revisao());
			stmt.setString(9, entidade.getDeferido());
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
