/*
 * Spring service for LY_DOCENTE_DISPON_PARAM records. It checks date order before inserts and
 * updates, and it runs two filtered native-SQL lookups through the inherited repository. Both
 * lookups build the SQL text and a DataMap of named parameters side by side, adding one clause and
 * one entry for each non-empty argument, so the two must stay in step.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoDocenteDisponParamDAOBase;
import techne.lyceum.nucleo.tabela.Ly_docente_dispon_param;
import techne.lyceum.util.Validacoes;

@Service ("ServicoDocenteDisponParamDAO")
public class ServicoDocenteDisponParamDAOImpl extends ServicoDocenteDisponParamDAOBase implements ServicoDocenteDisponParamDAO
{
	@Override 
	protected void validarOperacao(Ly_docente_dispon_param entidadeVelha, Ly_docente_dispon_param entidadeNova, OperacaoDAO operacao)
	{
		// On insert or update, checking is skipped when either date is empty. A start date
		// equal to the end date passes; only a start after the end is rejected.
		if ((operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO))
			&& !Validacoes.ehNullOuVazio(entidadeNova.getDt_fim()) && !Validacoes.ehNullOuVazio(entidadeNova.getDt_inicio())
			&& entidadeNova.getDt_inicio().compareTo(entidadeNova.getDt_fim()) > 0)
		{
			throw new LyceumException("A data final deve ser maior que a data inicial.");
		}
	}

	@Override
	public List<Ly_docente_dispon_param> listarDocenteDispParam(String unidadeFisica, String ano, String periodo)
	{
		// Both joins are inner joins that add NOME_COMP and DESCRICAO to each row, so a parameter
		// row whose unit or activity code has no match is dropped.
		String sql = "  SELECT N.*, U.NOME_COMP as NOME_COMP,ATV.DESCRICAO as DESCRICAO  "
						  + "FROM LY_DOCENTE_DISPON_PARAM N "
						  + "INNER JOIN LY_UNIDADE_ENSINO U "
						  + "ON U.UNIDADE_ENS = N.UNIDADE_ENS  "
						  + "INNER JOIN LY_DOCENTE_TIPOS_ATIVIDADES ATV "
						  + "ON ATV.CODATIV_DOCEN = N.CODATIV_DOCEN ";
						  
		
		DataMap params = new DataMap();
			
		if (!Validacoes.ehNullOuVazio(unidadeFisica))
		{
			// The SQL has no WHERE clause, so each filter is chained onto the last ON condition;
			// for an inner join this narrows the rows just as WHERE would.
			sql += " AND N.UNIDADE_ENS = :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
		}
		
		if (!Validacoes.ehNullOuVazio(ano))
		{
			sql += " AND N.ANO = :ano ";
			params.put("ano", ano);
		}
		
		if (!Validacoes.ehNullOuVazio(periodo))
		{
			sql += " AND N.PERIODO = :periodo ";
			params.put("periodo", periodo);
		}
		
		sql += " ORDER BY N.ANO, N.PERIODO, N.UNIDADE_ENS ";
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_docente_dispon_param.class);
	}
	
	@Override
	public List<DataMap> buscaAtividade(String codAtividade, String nomeAtividade) {
		
		// Only activities with DISPONIVEL = 'S' are listed, whatever filters are given.
		String sql = " SELECT DESCRICAO, CODATIV_DOCEN, GRUPO FROM LY_DOCENTE_TIPOS_ATIVIDADES WHERE DISPONIVEL = 'S' ";
				
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codAtividade)){
			sql += " AND CODATIV_DOCEN = :codAtividade ";
			params.put("codAtividade", codAtividade);
		}
		
		if(!Validacoes.ehNullOuVazio(nomeAtividade)){
			sql += " AND DESCRICAO like :nomeAtividade ";
			// The name is wrapped in % so it matches anywhere in DESCRICAO; for example, "aula"
			// becomes "%aula%".
			params.put("nomeAtividade", "%"+nomeAtividade+"%");
		}
		
		sql += " ORDER BY DESCRICAO ";
		
		return getRepositorio().buscarSqlMap(sql, params);
	}

}
