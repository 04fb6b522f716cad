/*
 * Resolves the OpcaoFinanceira that applies to a course in a given year and period. It falls back
 * through three levels: first an option linked to the course, then one linked to the course's
 * faculty but to no course of it, then a system-wide option linked to no unit. Each level takes
 * the highest option id for the period, and the winning id is loaded by primary key. The faculty
 * comes from ServicoCurso; when it is null no query runs and null is returned.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.Repositorio;
import techne.lyceum.nucleo.modelo.OpcaoFinanceira;

@Service("servicoOpcoesFinanceiras")
public class ServicoOpcoesFinanceirasImpl implements ServicoOpcoesFinanceiras {

	private Repositorio repositorio;
	private ServicoCurso servicoCurso;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoCurso(ServicoCurso servicoCurso) {
		this.servicoCurso = servicoCurso;
	}

	@Override
	public OpcaoFinanceira obtemOpcaoFinanceira(String codCurso, Short anoRef, Byte periodoRef) {
		Long idOpcao = null;
		
		String faculdade = servicoCurso.obterInstituicaoCurso(codCurso);
		if (faculdade != null) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", codCurso);
			params.put("faculdade", faculdade);
			params.put("ano", anoRef);
			params.put("periodo", periodoRef);
			
			
			// Obtém as configurações padrão para este curso, na opção financeira do período de referência
			idOpcao = (Long) repositorio.buscarPrimeiroCampo("SELECT MAX(o.opcao) FROM OpcoesFinanCurso oc join oc.opcoesFinanUnid ou join ou.opcoesFinan o "
					+ "WHERE oc.id.curso = :curso AND oc.id.faculdade = :faculdade "
					+ "AND o.periodoLetivo.id.ano = :ano AND o.periodoLetivo.id.periodo = :periodo", params);
			// One params map is shared by all three queries. Before each fallback, the key that
			// the next query does not name is removed: curso before the unit query, and faculdade
			// before the system query.
			if (idOpcao == null) {
				// Não foram encontradas as configurações definidas para o curso, procura as configurações
				// da unidade 
				params.remove("curso");
				// NOT EXISTS skips unit options that also have a course entry for the same
				// faculty, so a course-specific option is not reused as a unit default.
				idOpcao = (Long) repositorio.buscarPrimeiroCampo("SELECT MAX(o.opcao) FROM OpcoesFinanUnid ou join ou.opcoesFinan o "
						+ "WHERE ou.id.faculdade = :faculdade "
						+ "AND o.periodoLetivo.id.ano = :ano AND o.periodoLetivo.id.periodo = :periodo "
						+ "AND NOT EXISTS (SELECT 1 FROM OpcoesFinanCurso oc WHERE oc.id.opcao = ou.id.opcao AND "
						+ "oc.id.faculdade = ou.id.faculdade)", params);
				if (idOpcao == null) {
					// Busca as definições padrão do sistema
					params.remove("faculdade");
					idOpcao = (Long) repositorio.buscarPrimeiroCampo("SELECT MAX(o.opcao) FROM OpcaoFinanceira o "
							+ "WHERE o.periodoLetivo.id.ano = :ano AND o.periodoLetivo.id.periodo = :periodo "
							+ "AND NOT EXISTS (SELECT 1 FROM OpcoesFinanUnid ou WHERE ou.id.opcao = o.opcao)", params);
				}
			}
		}
		
		// A null here means the course had no faculty, or none of the three levels had an option
		// for that year and period.
		if (idOpcao == null)
			return null;
		
		return (OpcaoFinanceira) repositorio.buscarPorId(idOpcao, OpcaoFinanceira.class);
	}

}
