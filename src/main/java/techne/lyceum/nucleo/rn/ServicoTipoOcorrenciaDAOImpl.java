/*
 * Lists occurrence types in code order and fetches one by code. The operation hook adds no rules.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoTipoOcorrenciaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocorrencia;

/**
 * Classe que implementa as validacoes e logicas necessarias na manipulacao de objetos de Ly_tipo_ocorrencia.
 */
@Service("ServicoTipoOcorrenciaDAO")
public class ServicoTipoOcorrenciaDAOImpl extends ServicoTipoOcorrenciaDAOBase implements ServicoTipoOcorrenciaDAO
{
	@Override
	public List<Ly_tipo_ocorrencia> listar ()
	{
		final StringBuilder sql = new StringBuilder("SELECT * FROM LY_TIPO_OCORRENCIA ORDER BY TIPO_OCORRENCIA");
        
		// All columns are mapped onto Ly_tipo_ocorrencia.
		return this.getRepositorio().buscarSQLDTO(sql.toString(), Ly_tipo_ocorrencia.class);
	}

	/**
	 * Empty body: no operation-specific rule applies to this table.
	 */
	@Override
	protected void validarOperacao (Ly_tipo_ocorrencia entidadeVelha, Ly_tipo_ocorrencia entidadeNova,
			OperacaoDAO operacao)
	{

	}

	@Override
	public Ly_tipo_ocorrencia obter (String tipoOcorrencia)
	{
			// Starting with 1=1 lets the code filter be appended as an "and" clause.
			String sql = "select * from  Ly_tipo_ocorrencia where 1=1 ";
			DataMap param = new DataMap();

			// For a null or empty code no filter is added, and the single-result lookup runs over
			// the whole table.
			if (!Validacoes.ehNullOuVazio(tipoOcorrencia)) 
			{
				sql = sql + "and TIPO_OCORRENCIA = :tipoOcorrencia ";
				param.put("tipoOcorrencia", tipoOcorrencia);
			}

			return this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_tipo_ocorrencia.class);
	}
}
