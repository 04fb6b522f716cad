/*
 * Blocks a PROUNI-flagged ('S') curriculum-contract row when its contract already has one.
 * Inserting such a row, or switching a row's flag to 'S', first counts the contract's flagged rows
 * and throws when any exist. The count query is also a public method. Two listing methods read
 * rows by contract or by key through the base repository and map them onto Ly_curriculo_contrato
 * objects.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoCurriculoContratoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curriculo_contrato;
import techne.lyceum.util.Validacoes;

@Service("ServicoCurriculoContratoDAO")
public class ServicoCurriculoContratoDAOImpl extends ServicoCurriculoContratoDAOBase implements ServicoCurriculoContratoDAO
{
	
	@Override
	protected void validarOperacao(Ly_curriculo_contrato entidadeVelha, Ly_curriculo_contrato entidadeNova, OperacaoDAO operacao) 
	{
		Boolean bJaExisteContratoProUni;		
		
		if (operacao.equals(OperacaoDAO.INSERCAO)) 
		{
			if(entidadeNova.getProuni().equals("S"))
			{				
				bJaExisteContratoProUni = validSeJaExisteContratoProuni(entidadeNova.getContrato());
				
				if (bJaExisteContratoProUni)
				{
					throw new LyceumException("Já existe uma série associada ao contrato do tipo PROUNI.");
				}
			}
		}
		
		// Only a change of the flag to 'S' is checked. Keeping 'S' or clearing it passes, and
		// other operations are not validated here.
		if (operacao.equals(OperacaoDAO.ALTERACAO)) 
		{
			if(!entidadeNova.getProuni().equals(entidadeVelha.getProuni()))
			{		
				if(entidadeNova.getProuni().equals("S"))
				{		
					bJaExisteContratoProUni = validSeJaExisteContratoProuni(entidadeNova.getContrato());
					
					if (bJaExisteContratoProUni)
					{
						throw new LyceumException("Já existe uma série associada ao contrato do tipo PROUNI.");
					}
				}
			}
		}							
	}
	
	/**
	 * Returns true when the contract has at least one row with prouni 'S': a count of 2 gives
	 * true, 0 gives false, and an empty result also gives false. Count(Turno) skips rows whose
	 * turno is null.
	 */
	@Transactional
	public Boolean validSeJaExisteContratoProuni(String pContrato)
	{
		Validacoes.validarCampoObrigatorio(pContrato, "Contrato");
		
		DataMap 	dm		= null;
		BigDecimal 	iQtd  	= null;
		
		Map<String, Object> paramsAluno = new HashMap<String, Object>();		
		paramsAluno.put("pContrato", pContrato);	
		
		
		StringBuilder consultaSQLCurric = new StringBuilder();
		
		consultaSQLCurric.append(" Select IsNull(Count(Turno),0) Qtd ");
		consultaSQLCurric.append(" From LY_CURRICULO_CONTRATO ");
		consultaSQLCurric.append("  Where contrato = :pContrato ");
		consultaSQLCurric.append("  \t\tand prouni = 'S' "); 
														
		dm = getRepositorio().buscaResultadoUnicoSql(consultaSQLCurric.toString(), paramsAluno);
		
		if( ! Validacoes.ehNullOuVazio(dm))
		{
			iQtd = dm.getBigDecimal("Qtd");
									
			if(iQtd.compareTo(BigDecimal.ZERO) > 0)
			{
				return true;
			}
			else  
				return false;
		}
		else 
			return false;
		
	}


		@Override
	public List<Ly_curriculo_contrato> listar(String pContrato) 
	{
		// Unlike listarPorID, the contract is not checked as required first, so an empty value
		// simply runs the query with it.
		String sql = " SELECT CHAVE, TURNO, CURSO, CURRICULO, SERIE, CONTRATO, UNIDADE_FISICA, PROUNI "
				+ " FROM Ly_curriculo_contrato "
				+ " WHERE contrato = :pContrato ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pContrato", pContrato);

		return this.getRepositorio().buscarSQLDTO(sql, params, Ly_curriculo_contrato.class);
	}
		
	@Override
	public List<Ly_curriculo_contrato> listarPorID(String pChave) 
	{
		Validacoes.validarCampoObrigatorio(pChave, "Chave");
		
		String sql = " SELECT CHAVE, TURNO, CURSO, CURRICULO, SERIE, CONTRATO, UNIDADE_FISICA, PROUNI "
				+ " FROM Ly_curriculo_contrato ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pChave", pChave);	
		
		sql += " WHERE chave = :pChave ";

		return this.getRepositorio().buscarSQLDTO(sql, params, Ly_curriculo_contrato.class);
	}

	

}
