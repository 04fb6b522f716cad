/*
 * Lists ledger history entries from AyVwrazaoIato for one year, unit and cost-center type. It then
 * adds each row's event description, fetched through ServicoAyEvento with one lookup per row that
 * has an event number.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@Service("servicoAyVwRazaoIato")
public class ServicoAyVwRazaoIatoImpl implements ServicoAyVwRazaoIato {
	
	@Autowired
	Repositorio repositorio;
	
	@Autowired
	ServicoAyEvento servicoAyEvento;

	@Override
	public List<DataMap> obterHistoricoPorAnoUgCompl(Integer ano, String ug, Integer cc, QueryAttributes queryAttributes) {
		// The cc argument is matched against ccTipocc, the cost-center type, while the selected
		// razao.id.cc comes back as conteudoCc.
		StringBuilder consulta = new StringBuilder ("SELECT razao.id.datacontab AS dataContab, razao.id.iatoTipodoc AS tipoDoc, razao.id.iatoNum AS iatoNum, razao.id.iatoUg AS iatoUg, " );
		consulta.append("razao.id.eventoNum AS eventoNum, razao.id.valor AS valor, razao.id.cc AS conteudoCc " );
		consulta.append("FROM AyVwrazaoIato razao "  );
		consulta.append("WHERE razao.id.orcAno = :ano "  );
		consulta.append("AND razao.id.ugUg = :ug "  );
		consulta.append("AND razao.id.ccTipocc = :tipoCc "  );
		
		Map<String,Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("tipoCc", cc);
		final List<DataMap> resultado =  repositorio.buscarJPQLMap( consulta.toString(), params, queryAttributes );
		
		for (DataMap r :  resultado) {
			// eventoNum is converted through its string form, so a non-numeric value raises
			// NumberFormatException. The event is looked up in the same year given as ano, and
			// rows without an event number get no eventoDescr.
			if(!Validacoes.ehNullOuVazio(r.get("eventoNum")))
				r.put("eventoDescr", servicoAyEvento.obterEventoPorAnoNumero(ano, new Integer(r.get("eventoNum").toString())).get("descricao").toString());
		}
		
		return resultado;
	}

}
