/*
 * Spring service that reports on and resets the integration event queue. listarFilaIntegracao
 * counts rows per destination system and object into success, error, waiting and ignored.
 * listaDetalhesFilaIntegracao returns the rows of one of those categories using the same
 * predicates. limparErrosIntegracoes finds errored rows and passes each to alterar with the error
 * date and message cleared, so they count as waiting again. The category predicates are repeated
 * in each method and must stay identical for the detail lists to match the summary counts.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoIntegracaoFilaEventosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_integracao_fila_eventos;

@Service("servicoIntegracaoFilaEventosDAO")
public class ServicoIntegracaoFilaEventosDAOImpl extends ServicoIntegracaoFilaEventosDAOBase implements ServicoIntegracaoFilaEventosDAO {
	
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	/**
	 * Accepts any change to a queue row; no rule is enforced here.
	 */
	@Override
	protected void validarOperacao(
			Ly_integracao_fila_eventos entidadeVelha,
			Ly_integracao_fila_eventos entidadeNova, OperacaoDAO operacao) {
		
	}
	
	@Override
	@Transactional
	public List<DataMap> listarFilaIntegracao(String sistema, Date dataCaptura, QueryAttributes queryAttributes) {
		
		Validacoes.validarCampoObrigatorio(sistema, "Sistema");
		
		DataMap param = new DataMap();
		param.put("sistema", sistema);
		
		// A null IGNORAR counts as 'N'. Ignored rows count only under IGNORAR. A row with both
		// DATA_INTEGRACAO and DATA_ERRO set counts in both SUCESSO and ERRO, so the four sums can
		// exceed TOTAL.
		String sql = "SELECT F.SISTEMA_DESTINO, F.OBJETO, \n\r" + 
				"COUNT(*) TOTAL, \n\r" + 
				"SUM( CASE WHEN ISNULL(F.IGNORAR, 'N') <> 'S' AND F.DATA_INTEGRACAO IS NOT NULL THEN 1 ELSE 0 END ) SUCESSO, \n\r" + 
				"SUM( CASE WHEN ISNULL(F.IGNORAR, 'N') <> 'S' AND F.DATA_ERRO IS NOT NULL THEN 1 ELSE 0 END ) ERRO, \n\r" + 
				"SUM( CASE WHEN ISNULL(F.IGNORAR, 'N') <> 'S' AND F.DATA_ERRO IS NULL AND F.DATA_INTEGRACAO IS NULL THEN 1 ELSE 0 END ) AGUARDANDO, \n\r" + 
				"SUM( CASE WHEN ISNULL(F.IGNORAR, 'N') = 'S' THEN 1 ELSE 0 END ) IGNORAR \n\r" + 
				"FROM LY_INTEGRACAO_FILA_EVENTOS F \n\r" + 
				"WHERE F.SISTEMA_DESTINO = :sistema \n\r";
		
		// The capture date is an inclusive lower bound on DATA_INCLUSAO.
		if( !Validacoes.ehNullOuVazio(dataCaptura) ) {
			param.put("dataCaptura", dataCaptura);
			sql += "AND F.DATA_INCLUSAO >= :dataCaptura \n\r";
		}
		
		sql += "GROUP BY F.SISTEMA_DESTINO, F.OBJETO \n\r" + 
				"ORDER BY F.SISTEMA_DESTINO, F.OBJETO ";
		
		return this.getRepositorio().buscarSqlMap(sql, param, queryAttributes);
	}
	
	@Override
	@Transactional
	public List<DataMap> listaDetalhesFilaIntegracao(String sistema, String objeto, Date dataCaptura, String tipo, QueryAttributes queryAttributes) {
		
		Validacoes.validarCampoObrigatorio(sistema, "Sistema");
		Validacoes.validarCampoObrigatorio(objeto, "Objeto");
		Validacoes.validarCampoObrigatorio(tipo, "Tipo");
		
		DataMap param = new DataMap();
		param.put("sistema", sistema);
		param.put("objeto", objeto);
		
		// Accepts the five category names in any case, such as "erro". TOTAL passes but adds no
		// category filter below, so it returns every row for the object.
		if( !tipo.equalsIgnoreCase("TOTAL") && !tipo.equalsIgnoreCase("SUCESSO")
			&& !tipo.equalsIgnoreCase("ERRO") && !tipo.equalsIgnoreCase("AGUARDANDO")
			&& !tipo.equalsIgnoreCase("IGNORAR") ){
			throw new LyceumException("Tipo informado não é permitido.");
		}
		
		String sql = "SELECT * \n\r" + 
				"FROM LY_INTEGRACAO_FILA_EVENTOS F\n\r" + 
				"WHERE F.SISTEMA_DESTINO = :sistema \n\r" +
				"AND F.OBJETO = :objeto \n\r";
		
		if( !Validacoes.ehNullOuVazio(dataCaptura) ) {
			param.put("dataCaptura", dataCaptura);
			sql += "AND DATA_INCLUSAO >= :dataCaptura ";
		}
		
		if( tipo.equalsIgnoreCase("SUCESSO") ){
			sql += "AND ISNULL(F.IGNORAR, 'N') <> 'S' AND F.DATA_INTEGRACAO IS NOT NULL \n\r ";	
		}else if( tipo.equalsIgnoreCase("ERRO") ){
			sql += "AND ISNULL(F.IGNORAR, 'N') <> 'S' AND F.DATA_ERRO IS NOT NULL \n\r";	
		} else if( tipo.equalsIgnoreCase("AGUARDANDO") ) {
			sql += "AND ISNULL(F.IGNORAR, 'N') <> 'S' AND F.DATA_ERRO IS NULL AND F.DATA_INTEGRACAO IS NULL \n\r";	
		} else if( tipo.equalsIgnoreCase("IGNORAR") ) {
			sql += "AND ISNULL(F.IGNORAR, 'N') = 'S' \n\r";
		}
		
		// Ordering by queue id keeps pages from queryAttributes in a fixed order.
		sql += "ORDER BY F.ID_FILA_EVENTOS\n\r";
		
		return this.getRepositorio().buscarSqlMap(sql, param, queryAttributes);
	}
	
	@Override
	@Transactional
	public List<DataMap> listarSistemasIntegracoes() {
		return this.getRepositorio().buscarSqlMap("SELECT DISTINCT SISTEMA_DESTINO FROM LY_INTEGRACAO_FILA_EVENTOS");
	}

	@Override
	@Transactional
	public void limparErrosIntegracoes(String sistema, String objeto, Date dataCaptura) {
		
		Validacoes.validarCampoObrigatorio(sistema, "Sistema");
		Validacoes.validarCampoObrigatorio(objeto, "Objeto");
		
		DataMap param = new DataMap();
		param.put("sistema", sistema);
		param.put("objeto", objeto);
		
		// Uses the same predicate as the ERRO category, so this clears exactly the rows counted
		// there for the same filters.
		String sql = "SELECT * FROM LY_INTEGRACAO_FILA_EVENTOS WHERE SISTEMA_DESTINO = :sistema \n\r" +
				"AND OBJETO = :objeto \n\r" + 
				"AND ISNULL(IGNORAR, 'N') <> 'S' AND DATA_ERRO IS NOT NULL \n\r";
		
		if( !Validacoes.ehNullOuVazio(dataCaptura) ) {
			param.put("dataCaptura", dataCaptura);
			sql += "AND DATA_INCLUSAO >= :dataCaptura\n\r";
		}
		
		List<Ly_integracao_fila_eventos> listaErros = this.getRepositorio().buscarSQLDTO(sql, param, Ly_integracao_fila_eventos.class);
		for( Ly_integracao_fila_eventos velho : listaErros ) {
			
			DataMap p = new DataMap();
			p.put("id", velho.getId_fila_eventos());
			
			// Reloads the row by id and clears the error fields on the reloaded object. velho
			// itself is not modified here and goes to alterar as the old image.
			Ly_integracao_fila_eventos novo = this.getRepositorio().buscarResultadoUnicoSQLDTO("SELECT * FROM LY_INTEGRACAO_FILA_EVENTOS WHERE ID_FILA_EVENTOS = :id", p, Ly_integracao_fila_eventos.class);
			novo.setData_erro(null);
			novo.setMsg_erro(null);
			
			this.alterar(velho, novo);
		}
		
	}


}
