/*
 * Serves docente turn-availability parameter records, joined with physical unit, shift, teaching
 * unit and activity names, and looks up physical units linked to teaching units. Each query starts
 * from a fixed SQL base. For each filter argument that Validacoes.ehNullOuVazio does not flag, it
 * appends one AND clause with a named parameter, so the SQL text and the DataMap keys must grow
 * together.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDocenDispParamTurnoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_docen_disp_param_turno;
import techne.lyceum.util.Validacoes;

@Service("servicoDocenDispParamTurnoDAO")
public class ServicoDocenDispParamTurnoDAOImpl extends ServicoDocenDispParamTurnoDAOBase implements ServicoDocenDispParamTurnoDAO {

	
	 /**
	  * Adds no checks of its own, so changes to these records go through with only what the base
	  * class enforces.
	  */
	 @Override
	protected void validarOperacao(Ly_docen_disp_param_turno entidadeVelha,Ly_docen_disp_param_turno entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_docen_disp_param_turno> listarDocenteDispParamTurno(String unidadeFisica,String ano,String periodo) {
		// The inner joins drop a record whose UNIDADE_FIS has no VW_FACULDADE row or whose TURNO
		// has no LY_TURNO row. The left joins keep records without a teaching unit or activity and
		// leave NOME_UNIDENS or DESCATIV null. Only faculdades with FISICA = 'S' qualify.
		String sql = " SELECT DISP.*,F.NOME_COMP AS NOME_UNIDFIS,  T.DESCRICAO AS NOME_TURNO, ATV.DESCRICAO AS DESCATIV, " + 
					 " U.NOME_COMP AS NOME_UNIDENS FROM LY_DOCEN_DISP_PARAM_TURNO DISP  INNER JOIN VW_FACULDADE F ON F.FACULDADE = DISP.UNIDADE_FIS " + 
					 " INNER JOIN  LY_TURNO T ON T.TURNO = DISP.TURNO LEFT JOIN LY_UNIDADE_ENSINO U ON U.UNIDADE_ENS = DISP.UNIDADE_ENS  LEFT JOIN LY_DOCENTE_TIPOS_ATIVIDADES ATV"+
					 " ON ATV.CODATIV_DOCEN = DISP.CODATIV_DOCEN WHERE F.FISICA = 'S' ";
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " AND DISP.UNIDADE_FIS = :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
		}
		
		if(!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND DISP.ANO = :ano ";
			params.put("ano", ano);
		}
		
		if(!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND DISP.PERIODO = :periodo ";
			params.put("periodo", periodo);
		}
		
		sql += " ORDER BY DISP.UNIDADE_ENS, DISP.UNIDADE_FIS ";
			
		return getRepositorio().buscarSQLDTO(sql, params, Ly_docen_disp_param_turno.class);
	}

	@Override
	public List<DataMap> buscaUnidadeEnsinoPorUnidadeFisica(String codUnidadeEnsino, String nomeUnidadeEnsino,String unidadeEnsino) {
		String sql = " SELECT F.UNIDADE_FIS as UNIDFIS, F.NOME_COMP AS NOME " + 
				     " FROM LY_UNIDADE_FISICA F " + 
				     " INNER JOIN LY_UNIDADES_ASSOCIADAS UA  ON UA.UNIDADE_FIS = F.UNIDADE_FIS WHERE 1 =1 ";
		
		DataMap params = new DataMap();
		
		// codUnidadeEnsino is compared with the physical unit column F.UNIDADE_FIS. Only
		// unidadeEnsino filters on UA.UNIDADE_ENS, and the name filter wraps its value in % for a
		// substring match.
		if(!Validacoes.ehNullOuVazio(codUnidadeEnsino)) {
			sql += " AND F.UNIDADE_FIS = :codUnidadeEnsino ";
			params.put("codUnidadeEnsino", codUnidadeEnsino);
		}
		
		if(!Validacoes.ehNullOuVazio(nomeUnidadeEnsino)) {
			sql += " AND F.NOME_COMP like :nomeUnidadeEnsino ";
			params.put("nomeUnidadeEnsino", "%"+nomeUnidadeEnsino+"%");
		}
		
		if(!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql += " AND UA.UNIDADE_ENS = :unidadeEnsino ";
			params.put("unidadeEnsino", unidadeEnsino);
		}
		
		sql += " ORDER BY F.UNIDADE_FIS ";
		
		return getRepositorio().buscarSqlMap(sql, params);
	}

}
