package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Implementação da classe de controle para operações referentes a tipos de bolsa do sistema.
 */
@Service("servicoTipoBolsa")
public class ServicoTipoBolsaImpl implements ServicoTipoBolsa {

	private Repositorio repositorio;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	/**
	 * Retorna os tipos de bolsa cadastrados no sistema, conforme filtros informados.
	 * Obs.: Caso não seja especificado nenhum parâmetro, todos os tipos de bolsa serão listados.
	 * 
	 * @param codTipoBolsa: cobertura do código do tipo de bolsa
	 * @param descricao: cobertura do nome/descrição do tipo de bolsa
	 * @param somenteAtivas: se uma ou mais bolsas deverão ser retornadas apenas se ativas
	 * 
	 * @return List<DataMap>
	 * */
	@Override
	@SuppressWarnings("unchecked")
	public List<DataMap> listarTiposBolsa(String codTipoBolsa, String descricao, boolean somenteAtivas) {
		// Only null counts as a missing filter here. An empty string still adds a condition, and
		// an empty descricao becomes '%%', which matches every non-null description.
		StringBuilder consulta = new StringBuilder("SELECT  t.tipo_bolsa as tipoBolsa, t.descricao as descricao, t.ativo as ativo, "
				+ "t.prouni as prouni, t.tipo_encargo as tipoEncargo, t.grupo_bolsa as grupoBolsa,"
				+ " t.desc_antecipado as desc_antecipado, t.valor_maximo as valor_maximo FROM ly_tipo_bolsa t ");
		Map<String, Object> pars = new HashMap<>();
		List<DataMap> dadosTiposBolsa = null;
		
		// Carregamento da listagem de tipos de bolsa correspondentes, conforme parâmetros informados
		if(codTipoBolsa == null && descricao == null && !somenteAtivas)
			dadosTiposBolsa = repositorio.buscarSqlMap(consulta.toString());
		else {
			// This branch runs only when at least one filter is set, so WHERE is always followed
			// by a condition.
			consulta.append("WHERE ");
			// Records whether a condition was already written, so each later one is prefixed with
			// AND. For example, codTipoBolsa plus somenteAtivas gives "WHERE t.tipo_bolsa =
			// :codTipoBolsa AND t.ativo='S'".
			boolean maisDeUmParametro = false;
			
			if(codTipoBolsa != null) {
				if(maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("t.tipo_bolsa = :codTipoBolsa ");
				pars.put("codTipoBolsa", codTipoBolsa);
				maisDeUmParametro = true;				
			}
			
			if(descricao != null) {
				if(maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("t.descricao like :descricao ");
				pars.put("descricao", "%" +  descricao + "%");
				maisDeUmParametro = true;				
			}
			
			if(somenteAtivas) {
				if(maisDeUmParametro)
					consulta.append("AND ");
				// This is a literal condition, so nothing is added to pars.
				consulta.append("t.ativo='S' ");
				maisDeUmParametro = true;
			}
			
			dadosTiposBolsa = repositorio.buscarSqlMap(consulta.toString(), pars);
		}
		
		return dadosTiposBolsa;
	}

	

	/**
	 * Retorna os serviços cadastrados no sistema, conforme filtros informados.
	 * Obs.: Caso não seja especificado nenhum parâmetro, todos os serviços serão listados.
	 * 
	 * @param codAluno
	 * @param curso
	 * @param turno
	 * @param curriculo
	 * @param serie
	 * 
	 * @return List<DataMap>
	 * */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarServicos(String codAluno, String curso, String turno, String curriculo, String serie) {
		
		// DISTINCT collapses the repeated rows from the join with ly_aluno when several students
		// share the same curso, turno, curriculo and serie.
		StringBuilder consulta = new StringBuilder(" Select distinct s.servico as SERVICO, ts.descricao as DESCRICAO, " +
				"s.curso, s.turno, s.curriculo, s.serie " +
				" From ly_serie s, ly_tabela_servicos ts, ly_cod_lanc cd, ly_aluno a " +  
				" Where s.servico = ts.servico " +
				" \t\tand ts.codigo_lanc = cd.codigo_lanc " +
				" \t\tand cd.ativo = 'S' " +
				" \t\tand a.curso = s.curso " +
				" \t\tand a.turno = s.turno " +
				" \t\tand a.curriculo = s.curriculo " +
				" \t\tand a.serie = s.serie ");
		Map<String, Object> pars = new HashMap<>();
		List<DataMap> dadosTiposBolsa = null;
		
		// Carregamento da listagem de serviços correspondentes, conforme parâmetros informados
		if(Validacoes.ehNullOuVazio(codAluno) && Validacoes.ehNullOuVazio(curso) &&
				Validacoes.ehNullOuVazio(turno) && Validacoes.ehNullOuVazio(curriculo) && 
				Validacoes.ehNullOuVazio(serie)){
			
			consulta.append(" Order by s.servico, ts.descricao, s.curso, s.turno, s.curriculo, s.serie ");
			dadosTiposBolsa = repositorio.buscarSqlMap(consulta.toString());
		}
		else {
			
			// Each filter follows the fixed WHERE conditions, so it starts with "and". The ORDER
			// BY below must stay after all of them.
			if(!Validacoes.ehNullOuVazio(codAluno)) {
				consulta.append("and a.aluno = :codAluno ");
				pars.put("codAluno", codAluno);
				
			}
			
			if(!Validacoes.ehNullOuVazio(curso)){
				consulta.append("and a.curso = :curso ");
				pars.put("curso", curso);
				
			}
			
			if(!Validacoes.ehNullOuVazio(turno)){
				consulta.append("and a.turno = :turno ");
				pars.put("turno", turno);				
				
			}
			
			if(!Validacoes.ehNullOuVazio(curriculo)){
				consulta.append("and a.curriculo = :curriculo ");
				pars.put("curriculo", curriculo);
				
			}
			
			if(!Validacoes.ehNullOuVazio(serie)){
				consulta.append("and a.serie = :serie ");
				pars.put("serie", serie);
				
			}
			
			
			consulta.append(" Order by s.servico, ts.descricao, s.curso, s.turno, s.curriculo, s.serie ");
			dadosTiposBolsa = repositorio.buscarSqlMap(consulta.toString(), pars);
		}
		
		return dadosTiposBolsa;
		}
	
}
