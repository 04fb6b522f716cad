/*
 * Spring service, registered as servicoAyCc, that lists and maintains AY_CC account complement
 * types keyed by a Byte tipocc. Queries are sent as native SQL with named parameters to the
 * injected Repositorio and return DataMap rows. Writes validate a DataMap, load or create an Ay_cc
 * entity and persist it in a transaction. Update and removal read the original key from idTipoCc,
 * which obterCcPorId returns as a copy of tipoCc, so a form filled from that row already carries
 * it.
 */
package techne.lyceum.argyros.nucleo.rn;

import static techne.lyceum.util.Validacoes.ehNullOuVazio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.exception.ConstraintViolationException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.argyros.nucleo.tabela.Ay_cc;

/*
 * classe: Complementos de Conta (CC)
 * 
 */
@Service("servicoAyCc")
public class ServicoAyCcImpl implements ServicoAyCc {

	@Autowired
	private Repositorio repositorio;

	@Override
	public List<DataMap> obterTipoCc(QueryAttributes queryAttributes) {
		String consulta = "SELECT cc.tipocc AS tipoCc, cc.nome AS nomeCc "
				+ "FROM Ay_Cc cc ";
		
		
		// Runs without parameters or paging, so every type is returned.
		List<DataMap> resultado = repositorio.buscarSqlMap(consulta);

		for (DataMap tipoCc : resultado){
			if ((!ehNullOuVazio(tipoCc.get("tipoCc"))) && (!ehNullOuVazio(tipoCc.get("nomeCc")))){
				// A label is added only when both parts are present: tipoCc 1 and nomeCc 'Fonte'
				// give '1 - Fonte'. Rows lacking either part get no siglaNome.
				tipoCc.put("siglaNome", tipoCc.getString("tipoCc") + " - "+ tipoCc.getString("nomeCc"));
			}
		}
		return resultado;
	}

	@Override
	public Ay_cc obterAyCcPorId(Byte tipoCc) {
		return repositorio.buscarPorId(tipoCc, Ay_cc.class);
	}

	@Override
	public List<DataMap> filtrarCc(Integer tipoCc, String nome, QueryAttributes queryAttributes) {
		String consulta = "SELECT cc.tipocc AS tipoCc, cc.nome AS nome, cc.padrao AS padrao "
				+ " FROM Ay_Cc cc "
				+ " WHERE 1 = 1 ";

		Map<String, Object> map = new HashMap<String, Object>();
		if (!ehNullOuVazio(tipoCc)) {
			consulta += " AND cc.tipocc = :tipoCc ";
			map.put("tipoCc", tipoCc);
		}
		if (!ehNullOuVazio(nome)) {
			// The name filter is a case-insensitive substring match: 'font' is bound as '%font%'
			// and matches 'Fonte'.
			consulta += " AND LOWER(cc.nome) LIKE LOWER(:nome)";
			map.put("nome", "%" + nome + "%");
		}


		return repositorio.buscarSqlMap(consulta, map, queryAttributes);
	}

	@Override
	public List<DataMap> obterCcPorId(Integer tipoCc) {
		String consulta = "SELECT cc.tipocc AS tipoCc, cc.nome AS nome, cc.padrao AS padrao, "
				+ " cc.tipocc as idTipoCc "
				+ " FROM Ay_Cc cc "
				+ " WHERE cc.tipocc = :tipoCc ";

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tipoCc", tipoCc);

		return repositorio.buscarSqlMap(consulta, map);
	}

	@Override
	@Transactional
	public void inserirCc(DataMap map) {
		if (ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios dos complementos de conta não informados.");
		} else {
			if (ehNullOuVazio(map.get("tipoCc")) | 
				ehNullOuVazio(map.get("nome"))) {
				throw new LyceumException("Dados obrigatórios dos complementos de conta não informados.");
			}
		}

		// tipoCc is read as a Byte key; an existing row with that key rejects the insert.
		Ay_cc cc = repositorio.buscarPorId(map.getByte("tipoCc"), Ay_cc.class);

		if (!ehNullOuVazio(cc)) {
			throw new LyceumException("O complemento contábil informado já está cadastrado.");
		}

		cc = new Ay_cc();
		cc.setTipocc(map.getByte("tipoCc"));
		cc.setNome(map.get("nome").toString());
		// padrao defaults to 'N' when absent.
		if (!ehNullOuVazio(map.get("padrao"))) {
			cc.setPadrao(map.getString("padrao"));
		} else {
			cc.setPadrao("N");
		}

		repositorio.inserir(cc);
	}


	@Override
	@Transactional
	public void alterarCc(DataMap map) {
		if (ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios dos complementos de conta não informados.");
		} else {
			if (ehNullOuVazio(map.get("tipoCc")) | 
				ehNullOuVazio(map.get("nome"))) {
				throw new LyceumException("Dados obrigatórios dos complementos de conta não informados.");
			}
		}

		// valida o ID
		if (!(map.get("tipoCc").toString()).equalsIgnoreCase(map.get("idTipoCc").toString())) {
			throw new LyceumException("A informação 'tipo' não pode ser alterada.");
		}
		
		// buscar o próprio objeto, alterá-lo e atualizar no BD
		Byte id = new Byte(map.get("idTipoCc").toString());
		// The row is loaded by the original key; since tipoCc equals it, only nome and padrao
		// change.
		Ay_cc cc = repositorio.buscarPorId(id, Ay_cc.class);
		cc.setNome(map.get("nome").toString());

		if (!ehNullOuVazio(map.get("padrao"))) {
			cc.setPadrao(map.getString("padrao"));
		} else {
			// Unlike a missing description in alterarCilc, a missing padrao here overwrites the
			// stored value with 'N'.
			cc.setPadrao("N");
		}

		repositorio.alterar(cc);
	}

	@Override
	@Transactional
	public void removerCc(DataMap map) {
		// buscar o próprio objeto e remover do BD
		Byte id = new Byte (map.get("idTipoCc").toString());
		Ay_cc cc = repositorio.buscarPorId(id, Ay_cc.class);

		try {
			repositorio.remover(cc);
		} catch (Exception e) {
			// violação de integridade recebe mensagem própria
			String message = e.getCause().getMessage();
			// A constraint violation, such as child rows in other tables referencing this type,
			// gets a fixed message. Other failures pass on the message of their cause.
			if(e instanceof ConstraintViolationException) {
				message = "Não é possível remover o registro, pois possui registros-filhos em outras tabelas.";
			}

			throw new LyceumException(message);
		}
	}

}
