/*
 * Maintains the links between a document type and complement item codes in AyTipodocderiv, keyed
 * by the pair tipoDoc and itemCc. Two read methods query by type alone or by the full pair and
 * pass the query attributes through to the repository. Insertion checks the required keys and
 * rejects a pair already stored before creating the row. Removal looks the row up by the same
 * composite key, and both write methods run inside a transaction.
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
import techne.lyceum.argyros.nucleo.tabela.Ay_tipodocderiv;
import techne.lyceum.argyros.nucleo.tabela.Ay_tipodocderivId;
import techne.lyceum.util.Validacoes;

@Service("servicoAyTipoDocDeriv")
public class ServicoAyTipoDocDerivImpl implements ServicoAyTipoDocDeriv {

	@Autowired
	Repositorio repositorio;

	/**
	 * Lists every item code linked to one document type.
	 */
	@Override
	public List<DataMap> filtrarTipoDocDeriv(String tipoDoc, QueryAttributes queryAttributes) {

		StringBuilder consulta = new StringBuilder("SELECT tipoDocDeriv.id.tipodocTipodoc AS tipoDoc, ");
		consulta.append("tipoDocDeriv.id.itemccItemcc AS itemCc ");
		consulta.append("FROM AyTipodocderiv tipoDocDeriv ");
		consulta.append("WHERE tipoDocDeriv.id.tipodocTipodoc = :tipoDoc ");

		Map<String, Object> params = new HashMap<>();
		params.put("tipoDoc", tipoDoc);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params, queryAttributes);

		return resultado;
	}

	/**
	 * Filters on both fields of the id, the same pair the write methods use to build the composite
	 * key.
	 */
	@Override
	public List<DataMap> obterTipoDocDerivPorId(String tipoDoc, String itemCc, QueryAttributes queryAttributes) {

		StringBuilder consulta = new StringBuilder("SELECT tipoDocDeriv.id.tipodocTipodoc AS tipoDoc, ");
		consulta.append("tipoDocDeriv.id.itemccItemcc AS itemCc ");
		consulta.append("FROM AyTipodocderiv tipoDocDeriv ");
		consulta.append("WHERE tipoDocDeriv.id.tipodocTipodoc = :tipoDoc ");
		consulta.append("AND tipoDocDeriv.id.itemccItemcc = :itemCc ");

		Map<String, Object> params = new HashMap<>();
		params.put("tipoDoc", tipoDoc);
		params.put("itemCc", itemCc);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params, queryAttributes);

		return resultado;
	}

	@Transactional
	@Override
	public void inserirTipoDocDeriv(DataMap map) throws LyceumException {
		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios dos complementos de atos não informados.");
		}

		// Both keys are needed to build the composite id below; either one empty gives the same
		// error as an empty map.
		if (Validacoes.ehNullOuVazio(map.get("tipoDoc")) | Validacoes.ehNullOuVazio(map.get("itemCc"))) {
			throw new LyceumException("Dados obrigatórios dos complementos de atos não informados.");
		}

		// A row already found under the same pair stops the insert with a duplicate message.
		Ay_tipodocderiv ayTipoDocDeriv = (Ay_tipodocderiv) repositorio
				.buscarPorId(new Ay_tipodocderivId(map.getString("tipoDoc"), map.getString("itemCc")), Ay_tipodocderiv.class);

		if (!Validacoes.ehNullOuVazio(ayTipoDocDeriv)) {
			throw new LyceumException("O complemento de ato informado já está cadastrado.");
		}

		ayTipoDocDeriv = new Ay_tipodocderiv();
		ayTipoDocDeriv.setItemcc_itemcc(map.getString("itemCc"));
		ayTipoDocDeriv.setTipodoc_tipodoc(map.getString("tipoDoc"));

		repositorio.inserir(ayTipoDocDeriv);
		
	}

	@Transactional
	@Override
	public void removerTipoDocDeriv(DataMap map) {
		// The row is fetched by the composite key, and the fetched entity is what is passed to
		// remover.
		Ay_tipodocderiv ayTipoDocDeriv = (Ay_tipodocderiv) repositorio.buscarPorId(
				new Ay_tipodocderivId(map.getString("tipoDoc"), map.getString("itemCc")), Ay_tipodocderiv.class);

		repositorio.remover(ayTipoDocDeriv);
		
	}

}
