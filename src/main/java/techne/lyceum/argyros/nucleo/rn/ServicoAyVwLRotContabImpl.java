/*
 * Reads the accounting-route lines for one budget year and event, joined to that same year's chart
 * of accounts. It returns one list for the ug1 account and another for the ug2 account. Both
 * methods build the same JPQL shape, bind ano and evento, and run it through the injected
 * Repositorio. They then add a formatted account string to each row whose account and mask are
 * both present.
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
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAyVwLRotContab")
public class ServicoAyVwLRotContabImpl implements ServicoAyVwLRotContab {

	@Autowired
	Repositorio repositorio;

	@Override
	public List<DataMap> obterRoteiroUg1PorAnoEvento( Integer ano, Integer evento, QueryAttributes queryAttributes ){
		// The join is written in the WHERE clause, so a route line is dropped when its ug1 is null
		// or has no AyPlanocontas account for the same orcAno.
		StringBuilder consulta = new StringBuilder( "SELECT roteiro.id.linha AS linha, roteiro.id.lancamento AS lancamento, roteiro.id.ug1 AS ug1, contas.descr AS descrConta, " );
		consulta.append("contas.tiposaldo AS tipoSaldo, contas.inversaldo AS inverteSaldo, contas.ayCc.tipocc AS cc, contas.ayOrcamento.plcontasmask AS mascara ");
		consulta.append("FROM AyVwlrotcontab roteiro, AyPlanocontas contas " );
		consulta.append("WHERE roteiro.id.orcAno = :ano " );
		consulta.append("AND roteiro.id.eventoNum = :evento " );
		consulta.append("AND contas.id.conta = roteiro.id.ug1 " );
		consulta.append("AND contas.id.orcAno = roteiro.id.orcAno " );
		consulta.append("AND roteiro.id.ug1 IS NOT NULL "  );
		
		Map<String,Object> params = new HashMap<>();
		params.put( "ano", ano );
		params.put( "evento", evento );
		// queryAttributes goes to the repository unchanged, so paging and sorting come from the
		// caller; the query itself sets no order.
		final List<DataMap> resultado =  repositorio.buscarJPQLMap( consulta.toString(), params, queryAttributes );
		
		for(DataMap conta : resultado) {
			// Rows are modified in place: a row lacking either the account or the budget's
			// plcontasmask gets no contaFormatada key, so consumers must allow for its absence.
			if(!Validacoes.ehNullOuVazio(conta.get("ug1")) & !Validacoes.ehNullOuVazio(conta.get("mascara")))
				conta.put("contaFormatada", Formatador.formatarConta(conta.get("ug1").toString(), conta.get("mascara").toString()));
		}
		return resultado;
	}

	@Override
	public List<DataMap> obterRoteiroUg2PorAnoEvento( Integer ano, Integer evento, QueryAttributes queryAttributes ){
		// Mirrors the ug1 query with ug2 in the select alias, the join and the null filter, so the
		// rows carry a ug2 key instead of ug1 and formatting reads that key.
		StringBuilder consulta = new StringBuilder( "SELECT roteiro.id.linha AS linha, roteiro.id.lancamento AS lancamento, roteiro.id.ug2 AS ug2, contas.descr AS descrConta, " );
		consulta.append("contas.tiposaldo AS tipoSaldo, contas.inversaldo AS inverteSaldo, contas.ayCc.tipocc AS cc, contas.ayOrcamento.plcontasmask AS mascara ");
		consulta.append("FROM AyVwlrotcontab roteiro, AyPlanocontas contas " );
		consulta.append("WHERE roteiro.id.orcAno = :ano " );
		consulta.append("AND roteiro.id.eventoNum = :evento " );
		consulta.append("AND contas.id.conta = roteiro.id.ug2 " );
		consulta.append("AND contas.id.orcAno = roteiro.id.orcAno " );
		consulta.append("AND roteiro.id.ug2 IS NOT NULL "  );
		
		Map<String,Object> params = new HashMap<>();
		params.put( "ano", ano );
		params.put( "evento", evento );
		final List<DataMap> resultado =  repositorio.buscarJPQLMap( consulta.toString(), params, queryAttributes );
		
		for(DataMap conta:resultado) {
			if(!Validacoes.ehNullOuVazio(conta.get("ug2")) & !Validacoes.ehNullOuVazio(conta.get("mascara")))
					conta.put("contaFormatada", Formatador.formatarConta(conta.get("ug2").toString(), conta.get("mascara").toString()));
		}
		
		return resultado;
	}

}
