/*
 * Spring service that reads and inserts AY_ALIASEVENTO rows, which link a year and event number to
 * an AY_ALIASEV code. The lookup joins both tables to return the alias text as cilc beside the
 * codes. The insert validates the entity and checks its three-part composite key through the
 * injected Repositorio before persisting it.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.argyros.nucleo.tabela.Ay_aliasevento;
import techne.lyceum.argyros.nucleo.tabela.Ay_aliaseventoId;
import techne.lyceum.util.Validacoes;

@Service(value="servicoAyAliasEvento")
public class ServicoAyAliasEventoImpl implements ServicoAyAliasEvento {

	@Autowired
	Repositorio repositorio;

	@Override
	public List<DataMap> obterAliasEventoPorAnoEvento(Short ano, Integer evento) {
		// The join on AEV_CODALIASEV leaves out links whose code has no AY_ALIASEV row.
		StringBuilder consulta = new StringBuilder("SELECT aliasEvento.ORC_ANO AS ano, ")
								 .append("aliasEvento.EVENTO_NUM AS evento, ")
								 .append("aliasEvento.AEV_CODALIASEV AS codAlias, ")
								 .append("aliasEv.aliasev AS cilc ")
								 .append(" FROM AY_ALIASEVENTO aliasEvento, AY_ALIASEV aliasEv ") 
								 .append(" WHERE aliasEvento.ORC_ANO = :ano ") 
								 .append(" AND aliasEvento.EVENTO_NUM = :evento ")
								 .append(" AND aliasEvento.AEV_CODALIASEV = aliasEv.codaliasev "); 

		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("ano", ano);
		params.put("evento", evento);

		return repositorio.buscarSqlMap(consulta.toString(), params);
	}

	@Override
	@Transactional
	public void inserirAliasEvento(Ay_aliasevento aliasEvento) {
		if (Validacoes.ehNullOuVazio(aliasEvento)) {
			throw new LyceumException("Dados obrigatórios do evento não informados.");
		} else {
			// All three key parts are required; any one missing fails with the same message.
			if (Validacoes.ehNullOuVazio(aliasEvento.getOrc_ano()) | Validacoes.ehNullOuVazio(aliasEvento.getEvento_num())
					| Validacoes.ehNullOuVazio(aliasEvento.getAev_codaliasev())) {
				throw new LyceumException("Dados obrigatórios do evento não informados.");
			}
		}
		
		// The key combines year, event number and alias code, so an event may carry several
		// aliases but each alias only once per year and event.
		Ay_aliasevento alias = repositorio.buscarPorId(new Ay_aliaseventoId(aliasEvento.getOrc_ano(), aliasEvento.getEvento_num(), aliasEvento.getAev_codaliasev()), Ay_aliasevento.class);
		if (!Validacoes.ehNullOuVazio(alias)) {
			throw new LyceumException("O evento informado já está cadastrado.");
		}

		// The caller's entity is persisted as given, without copying.
		repositorio.inserir(aliasEvento);
	}
}
