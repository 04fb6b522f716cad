/*
 * Spring service that stores and lists Hd_numero_valido records. Before an insert or update, the
 * validation hook loads the matching Hd_trecho_logradouro row by municipality, street and segment.
 * It rejects the new number with a LyceumException when the number falls outside that segment's
 * number range or has the wrong parity for its side. Listing runs a parameterised query through
 * the injected Repositorio and returns each row as a DataMap.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.dao.ServicoNumeroValidoDAOBase;
import techne.hades.nucleo.tabela.Hd_numero_valido;
import techne.hades.nucleo.tabela.Hd_trecho_logradouro;
import techne.lyceum.LyceumException;
import techne.lyceum.util.Validacoes;

@Service("ServicoNumeroValidoDAO")
public class ServicoNumeroValidoDAOImpl extends ServicoNumeroValidoDAOBase 
										implements ServicoNumeroValidoDAO
{
	@Autowired
	Repositorio repositorio;
	
	@Override
	protected void validarOperacao(Hd_numero_valido entidadeVelha, 
								   Hd_numero_valido entidadeNova,
								   OperacaoDAO operacao) 
	{
		// Only inserts and updates are checked; any other operation passes without querying the
		// segment.
		if( operacao == OperacaoDAO.ALTERACAO ||
			operacao == OperacaoDAO.INSERCAO  )
		{
			Hd_trecho_logradouro trechoLogradouro = null;
			
			// Seleção
			String sql = 
			  "SELECT * \n"
			+ " FROM HD_TRECHO_LOGRADOURO \n"
			+ " WHERE MUNICIPIO = :municipio \n"
			+ " AND LOGRADOURO = :logradouro \n"
			+ " AND TRECHO_LOGR = :trecho ";
			
			// Parâmetros
			DataMap params = new DataMap();
			
			params.param("municipio" , entidadeNova.getMunicipio() );
			params.param("logradouro", entidadeNova.getLogradouro());
			params.param("trecho"    , entidadeNova.getTrecho_logr() );

			// Busca o registro na HD_TRECHO_LOGRADOURO
			trechoLogradouro =  (Hd_trecho_logradouro) repositorio
				                .buscarResultadoUnicoSQLDTO(sql, params, Hd_trecho_logradouro.class);
			
			// Se o trecho tiver intervalo definido, o número deve estar dentro dele
			if( !Validacoes.ehNullOuVazio( trechoLogradouro.getNum_inicio() ) &&
				!Validacoes.ehNullOuVazio( trechoLogradouro.getNum_fim()    ) )
			{
				// Verifica intervalo númerico do Trecho Logradouro
				if( entidadeNova.getNumero().intValue() < trechoLogradouro.getNum_inicio().intValue() ||
					entidadeNova.getNumero().intValue() > trechoLogradouro.getNum_fim().intValue()    )
				{
					throw new LyceumException("O número deve estar entre "
											  + trechoLogradouro.getNum_inicio()
											  + " e "
											  + trechoLogradouro.getNum_fim()
											  + "." );
				}
			}	
			
			// Se o trecho tiver lado definido, verifica a paridade do número
			if( !Validacoes.ehNullOuVazio( trechoLogradouro.getLado() ) )
			{	
				if( "P".equals( trechoLogradouro.getLado() ) &&
				    entidadeNova.getNumero().intValue() % 2 != 0        )
				{
					throw new LyceumException("O número deve ser par.");
				}
				
				if( "I".equals( trechoLogradouro.getLado() ) &&
					entidadeNova.getNumero().intValue() % 2 == 0        )
				{
					throw new LyceumException("O número deve ser ímpar.");
				}
			}

		}
	}

	@Override
	public List<DataMap> listarNumerosValidos(String municipio, String logradouro, String trecho) 
	{
		// Columns are aliased so the returned maps are keyed by numero, municipio, logradouro and
		// trecho_logr.
		String sql = 
		" SELECT NUMERO AS numero, MUNICIPIO AS municipio, LOGRADOURO AS logradouro, TRECHO_LOGR AS trecho_logr \n"
		+ " FROM HD_NUMERO_VALIDO \n"
		+ " WHERE MUNICIPIO = :municipio \n"
		+ " AND LOGRADOURO = :logradouro \n"
		+ " AND TRECHO_LOGR = :trecho";
		
		DataMap params = new DataMap();
		
		params.put("municipio", municipio);
		params.put("logradouro", logradouro);
		params.put("trecho", trecho);
		
		return repositorio.buscarSqlMap(sql, params);
		
	}
	
}
