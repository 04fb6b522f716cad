/*
 * Maintains AY_ITEMCC complement items. Reads are native SQL returning DataMap rows; writes go
 * through the Ay_itemcc entity inside Spring transactions. Rows from obterItemCcPorId carry the
 * key twice, as itemCc and idItemCc. alterarItemCc compares the two so the key cannot change, and
 * removerItemCc finds the record by idItemCc. Insert and update require the same fields, copy them
 * the same way, and report problems by throwing LyceumException with a MensagemArgyros text.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemArgyros;
import techne.lyceum.argyros.nucleo.tabela.Ay_itemcc;
import techne.lyceum.util.Validacoes;

@Service("servicoAyItemCc")
public class ServicoAyItemCcImpl implements ServicoAyItemCc {

	@Autowired
	Repositorio repositorio;

	@Override
	public List<DataMap> obterItemCc(QueryAttributes queryAttributes) {
		// Returns only the ITEMCC column of every row, with no filter applied.
		String consulta = "SELECT "
				+ "icc.ITEMCC AS itemCc "
				+ "FROM AY_ITEMCC icc ";

		return repositorio.buscarSqlMap(consulta);
	}

	@Override
	public List<DataMap> filtrarItensCompl(String itemCc, Integer sizeCampo, String procValid, String tipoDoc,
			QueryAttributes queryAttributes) {
		// WHERE 1 = 1 lets each optional filter below begin with AND. With no filters supplied,
		// all rows come back.
		String consulta = "SELECT "
				+ "itemCc.ITEMCC AS itemCc, "
				+ "       itemCc.SIZECAMPO AS tamanho, "
				+ "       itemCc.PVAL_PROCVALID AS procValid, "
				+ "       itemCc.TIPODOC_TIPODOC AS tipoDoc, "
				+ "       itemCc.PADRAO AS padrao, "
				+ "       itemCc.TIPOROTINA AS tiporotina, "
				+ "       itemCc.FLEX_CAMPO_01 AS flexCampo01, "
				+ "       itemCc.FLEX_CAMPO_02 AS flexCampo02, "
				+ "       itemCc.FLEX_CAMPO_03 AS flexCampo03, "
				+ "       itemCc.FLEX_CAMPO_04 AS flexCampo04, "
				+ "       itemCc.FLEX_CAMPO_05 AS flexCampo05, "
				+ "       'Lista de Valores' AS listaValores "
				+ "FROM AY_ITEMCC itemCc "
				+ "WHERE 1 = 1 ";

		Map<String, Object> params = new HashMap<>();

		// Case-insensitive substring match: 'ab' is bound as '%ab%' and matches 'XABY' as well as
		// 'ab'.
		if (!Validacoes.ehNullOuVazio(itemCc)) {
			consulta += "AND LOWER(itemCc.ITEMCC) LIKE LOWER(:itemCc) ";
			params.put("itemCc", "%" + itemCc + "%");
		}

		// sizeCampo, procValid and tipoDoc are exact matches, each added only when supplied.
		if (!Validacoes.ehNullOuVazio(sizeCampo)) {
			consulta += "AND itemCc.SIZECAMPO = :sizeCampo ";
			params.put("sizeCampo", sizeCampo);
		}

		if (!Validacoes.ehNullOuVazio(procValid)) {
			consulta += "AND itemCc.PVAL_PROCVALID = :procValid ";
			params.put("procValid", procValid);
		}

		if (!Validacoes.ehNullOuVazio(tipoDoc)) {
			consulta += "AND itemCc.TIPODOC_TIPODOC = :tipoDoc ";
			params.put("tipoDoc", tipoDoc);
		}

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}

	@Override
	public List<DataMap> obterItemCcPorId(String itemCc) {
		// idItemCc repeats ITEMCC so the caller keeps the stored key beside the editable itemCc.
		// alterarItemCc and removerItemCc both read it.
		String consulta =  "SELECT "
				+ "itemCc.ITEMCC AS itemCc, "
				+ "       itemCc.SIZECAMPO AS tamanho, "
				+ "       itemCc.PVAL_PROCVALID AS procValid, "
				+ "       itemCc.TIPODOC_TIPODOC AS tipoDoc, "
				+ "       itemCc.PADRAO AS padrao, "
				+ "       itemCc.TIPOROTINA AS tiporotina, "
				+ "       itemCc.FLEX_CAMPO_01 AS flexCampo01, "
				+ "       itemCc.FLEX_CAMPO_02 AS flexCampo02, "
				+ "       itemCc.FLEX_CAMPO_03 AS flexCampo03, "
				+ "       itemCc.FLEX_CAMPO_04 AS flexCampo04, "
				+ "       itemCc.FLEX_CAMPO_05 AS flexCampo05, "
				+ "       itemCc.ITEMCC AS idItemCc "
				+ "FROM AY_ITEMCC itemCc "
				+ "WHERE itemCc.ITEMCC = :itemCc ";

		Map<String, Object> params = new HashMap<>();

		params.put("itemCc", itemCc);

		return repositorio.buscarSqlMap(consulta, params);
	}

	/**
	 * Requires itemCc, procValid, tamanho and padrao. An empty map or any missing field raises the
	 * same 'dados.obrigatorios' message. An existing record under the same code raises
	 * 'registro.existente' and nothing is inserted.
	 */
	@Override
	@Transactional
	public void inserirItemCc(DataMap map) throws LyceumException {
		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException(
					MensagemArgyros.get("argyros.parametrizacao.ayitemcc.dados.obrigatorios"));
		} else if (!Validacoes.ehNullOuVazio(map.get("itemCc"))
				&& !Validacoes.ehNullOuVazio(map.get("procValid"))
				&& !Validacoes.ehNullOuVazio(map.get("tamanho"))
				&& !Validacoes.ehNullOuVazio(map.get("padrao"))) {
			// The lookup by code is the duplicate check: a non-empty result aborts before the new
			// entity is built.
			Ay_itemcc itemCc = (Ay_itemcc) repositorio.buscarPorId(map.getString("itemCc"), Ay_itemcc.class);
			if (!Validacoes.ehNullOuVazio(itemCc)){
				throw new LyceumException(
						MensagemArgyros.get("argyros.parametrizacao.ayitemcc.registro.existente"));
			}
			itemCc = new Ay_itemcc();
			itemCc.setItemcc(map.getString("itemCc"));
			itemCc.setSizecampo(map.getByte("tamanho"));
			itemCc.setPadrao(map.getString("padrao"));
			itemCc.setTiporotina(map.getString("tiporotina"));
			itemCc.setFlex_campo_01(map.getString("flexCampo01"));
			itemCc.setFlex_campo_02(map.getString("flexCampo02"));
			itemCc.setFlex_campo_03(map.getString("flexCampo03"));
			itemCc.setFlex_campo_04(map.getString("flexCampo04"));
			itemCc.setFlex_campo_05(map.getString("flexCampo05"));
			// tipoDoc is optional; when it is empty the setter is skipped.
			if (!Validacoes.ehNullOuVazio(map.get("tipoDoc"))) {
				itemCc.setTipodoc_tipodoc(map.getString("tipoDoc"));
			}
			itemCc.setPval_procvalid(map.getString("procValid"));
			repositorio.inserir(itemCc);
		} else {
			throw new LyceumException(
					MensagemArgyros.get("argyros.parametrizacao.ayitemcc.dados.obrigatorios"));
		}
	}

	/**
	 * Requires the same fields as inserirItemCc, then copies every field except the key onto the
	 * stored record.
	 */
	@Override
	@Transactional
	public void alterarItemCc(DataMap map) throws LyceumException {
		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException(
					MensagemArgyros.get("argyros.parametrizacao.ayitemcc.dados.obrigatorios"));
		} else if (!Validacoes.ehNullOuVazio(map.get("itemCc"))
				&& !Validacoes.ehNullOuVazio(map.get("procValid"))
				&& !Validacoes.ehNullOuVazio(map.get("tamanho"))
				&& !Validacoes.ehNullOuVazio(map.get("padrao"))) {
			// The key cannot be edited: itemCc must equal idItemCc, ignoring case. 'abc' against
			// 'ABC' passes, while a missing idItemCc fails because equalsIgnoreCase(null) is
			// false.
			if(!map.getString("itemCc").equalsIgnoreCase(map.getString("idItemCc"))){
				throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.ayitemcc.nao.edita.chave"));
			}
			// The record is loaded by itemCc and detached before its fields are overwritten. The
			// write is made through repositorio.alterar.
			Ay_itemcc itemCc = (Ay_itemcc) repositorio.buscarPorId(map.getString("itemCc"), Ay_itemcc.class);
			repositorio.detatch(itemCc);
			itemCc.setSizecampo(map.getByte("tamanho"));
			itemCc.setPadrao(map.getString("padrao"));
			itemCc.setTiporotina(map.getString("tiporotina"));
			itemCc.setFlex_campo_01(map.getString("flexCampo01"));
			itemCc.setFlex_campo_02(map.getString("flexCampo02"));
			itemCc.setFlex_campo_03(map.getString("flexCampo03"));
			itemCc.setFlex_campo_04(map.getString("flexCampo04"));
			itemCc.setFlex_campo_05(map.getString("flexCampo05"));
			if (!Validacoes.ehNullOuVazio(map.get("tipoDoc"))) {
				itemCc.setTipodoc_tipodoc(map.getString("tipoDoc"));
			}
			itemCc.setPval_procvalid(map.getString("procValid"));
			repositorio.alterar(itemCc);
		} else {
			throw new LyceumException(
					MensagemArgyros.get("argyros.parametrizacao.ayitemcc.dados.obrigatorios"));
		}
	}

	/**
	 * Deletes by idItemCc, after validarCampoObrigatorio checks it under the given field label.
	 */
	@Override
	@Transactional
	public void removerItemCc(DataMap map) throws LyceumException {
		Validacoes.validarCampoObrigatorio(map.getString("idItemCc"), "Código do Item do Complemento Contábil");
		Ay_itemcc itemCc = (Ay_itemcc) repositorio.buscarPorId(map.getString("idItemCc"), Ay_itemcc.class);
		repositorio.remover(itemCc);
	}

}
