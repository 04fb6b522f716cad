/*
 * Queries FaixaEmpregados entities through JPQL and returns code, start and end as DataMap rows.
 * Each non-null argument adds an equality condition, and the conditions are joined by AND. With
 * all three arguments null, the query runs with no WHERE clause.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;

@Service("servicoFaixaEmpregados")
public class ServicoFaixaEmpregadosImpl implements ServicoFaixaEmpregados {

	private Repositorio repositorio;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Override
	public List<DataMap> listarFaixasEmpregados(String codFaixaEmpregados, Long inicioFaixa, Long fimFaixa) {
		
		// Filters test exact equality on each bound, not whether a value falls inside a range;
		// DISTINCT drops duplicate rows.
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT f.faixaEmpregados as faixaEmpregados, f.inicioFaixa as inicioFaixa, f.fimFaixa as fimFaixa "
				+ "FROM FaixaEmpregados f ");
		Map<String, Object> pars = new HashMap<String, Object>();
		List<DataMap> dadosFaixasEmpregados = null;
		
		// All-null arguments take the parameterless query call, so no empty WHERE is ever
		// appended.
		if (codFaixaEmpregados == null && inicioFaixa == null && fimFaixa == null) {
			dadosFaixasEmpregados = repositorio.buscarJPQLMap(consulta.toString());
		} else {
			consulta.append("WHERE ");
			// The flag is set once a condition has been written, so AND precedes every condition
			// but the first. For example, code null, start 5 and end 9 gives WHERE f.inicioFaixa =
			// :inicio AND f.fimFaixa = :fim.
			boolean maisDeUmParametro = false;
			
			if (codFaixaEmpregados != null ) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("f.faixaEmpregados = :codFaixaEmpregados ");
				pars.put("codFaixaEmpregados", codFaixaEmpregados);
				maisDeUmParametro = true;
			}
			
			if (inicioFaixa != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("f.inicioFaixa = :inicio ");
				pars.put("inicio", inicioFaixa);
				maisDeUmParametro = true;
			}
			
			if (fimFaixa != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("f.fimFaixa = :fim ");
				pars.put("fim", fimFaixa);
				maisDeUmParametro = true;
			}
			
			dadosFaixasEmpregados = repositorio.buscarJPQLMap(consulta.toString(), pars);
		}
		
		return dadosFaixasEmpregados;
	}
}
