/*
 * Lists and checks dependencies by calling an injected Repositorio directly. listarDependencias
 * joins each dependency to its type name, applies the optional filters and pages the result when a
 * PaginacaoTD is given. verificarExisteDependencia tests whether one faculdade and dependencia
 * pair exists.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.util.Validacoes;

@Service("servicoDependencia")
public class ServicoDependenciaImpl implements ServicoDependencia {

	/**
	 * Injected through the setter below. Both methods need it set before they are called.
	 */
	private Repositorio repositorio;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Override
	public List<DataMap> listarDependencias(String unidadeFisica, Character ativa, String codUnidadeEnsino, String tipoDependencia, PaginacaoTD paginacao) {		
		Map<String, Object> params = new HashMap<>();
		// The inner join with LY_TIPO_DEPENDENCIA drops dependencies whose TIPO_DEPEND has no
		// matching type row.
		String consulta = 
				" SELECT " +
				"  d.FACULDADE as faculdade, " +
				"  d.DEPENDENCIA as dependencia, " +
				"   d.TIPO_DEPEND as tipoDependencia, " +
				"  td.NOME as nomeTipoDependencia, " +
				"  d.ATIVA as ativa, " +
				"  d.NUM_ALUNOS as numAlunos, " +
				"  d.DESCRICAO as descricao, " +
				"  d.OBS as obs, " +
				"  d.EDIFICACAO as edificacao, " +
				"  d.PAVIMENTO as pavimento, " +
				"  d.AREA as area " +
				" FROM LY_DEPENDENCIA d " +
				" INNER JOIN LY_TIPO_DEPENDENCIA td ON d.TIPO_DEPEND = td.TIPO_DEPEND " + 
				" WHERE 1 = 1 ";
		if (unidadeFisica != null || ativa != null || codUnidadeEnsino != null || tipoDependencia != null) {
			
			if (unidadeFisica != null) {
				consulta += "AND d.FACULDADE = :unidadeFisica ";
				params.put("unidadeFisica", unidadeFisica);
			}
			
			if (ativa != null) {
				consulta += "AND d.ATIVA = :ativa ";
				params.put("ativa", ativa);
			}
			
			if (codUnidadeEnsino != null) {
				// Keeps only dependencies whose faculdade is linked to the given teaching unit in
				// LY_UNIDADES_ASSOCIADAS.
				consulta += "AND EXISTS (SELECT 1 FROM LY_UNIDADES_ASSOCIADAS ua WHERE ua.UNIDADE_FIS = d.FACULDADE AND ua.UNIDADE_ENS = :codUnidadeEnsino) ";
				params.put("codUnidadeEnsino", codUnidadeEnsino);
			}
			
			if (tipoDependencia != null) {
				consulta += "AND d.TIPO_DEPEND = :tipoDependencia ";
				params.put("tipoDependencia", tipoDependencia);
			}
			
		}
		
		// Without paging, every matching row is returned. With paging, the start and total from
		// paginacao go into QueryAttributes, and the first two arguments stay null.
		if (paginacao == null) {
			return this.repositorio.buscarSqlMap(consulta, params);
		}
		else {
			return this.repositorio.buscarSqlMap(consulta, params , 
				new QueryAttributes(null, null, paginacao.getInicio(), paginacao.getTotal()));
		}
	}
	
	/**
	 * Returns false when the lookup finds no row or an empty one, and true otherwise.
	 */
	@Override
	public Boolean verificarExisteDependencia(String unidadeFisica, String dependencia) {			
		Boolean existeDependencia = false;
		
		DataMap parametros = new DataMap();
		parametros.put("unidadeFisica", unidadeFisica);
		parametros.put("dependencia", dependencia);
		
		String consultaSQL = " SELECT 1 AS existe " + 
			 " FROM LY_DEPENDENCIA " +
			 " WHERE FACULDADE = :unidadeFisica " +
			 "   AND DEPENDENCIA = :dependencia ";
		
		DataMap dadosDependencia = this.repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		
		if (!Validacoes.ehNullOuVazio(dadosDependencia)) {
			existeDependencia = true;
		}
		
		return existeDependencia;
	}
}
