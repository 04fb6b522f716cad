/*
 * Looks up the stored image of one cheque by bank, agency, account, series and number, validating
 * the filter before building a parameterized query.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoImagemChequeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_imagem_cheque;
import techne.lyceum.nucleo.td.FiltroChequesTD;
import techne.lyceum.util.Validacoes;

@Service("servicoImagemChequeDAO")
public class 
ServicoImagemChequeDAOImpl 
extends ServicoImagemChequeDAOBase 
implements ServicoImagemChequeDAO 
{

	@Override
	public DataMap 
	listarImagemCheque(FiltroChequesTD filtro) 
	{
		// The bank is checked by the filter itself, while each of the four remaining fields goes
		// through required-field validation by name before any SQL is built.
		filtro.verificarSeInformouBanco();
		Validacoes.validarCampoObrigatorio(filtro.getAgencia(), "Agência");
		Validacoes.validarCampoObrigatorio(filtro.getContaBanco(), "Conta Banco");
		Validacoes.validarCampoObrigatorio(filtro.getSerie(), "Série");
		Validacoes.validarCampoObrigatorio(filtro.getNumero(), "Número Cheque");
		
		String sql = "SELECT * "
					+ "FROM LY_IMAGEM_CHEQUE "
					+ "WHERE BANCO = :banco "
					+ "  AND AGENCIA = :agencia "
					+ "  AND CONTA_BANCO = :contaBanco "
					+ "  AND SERIE = :serie "
					+ "  AND NUMERO = :numero ";
		
		// Each key here must match a :name placeholder in the query above; all five are compared
		// with equality, so a cheque is identified only by the full combination.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("banco", filtro.getBanco());
		params.put("agencia", filtro.getAgencia());
		params.put("contaBanco", filtro.getContaBanco());
		params.put("serie", filtro.getSerie());
		params.put("numero", filtro.getNumero());
		
		DataMap bancoCheque = getRepositorio().buscaResultadoUnicoSql(sql, params);
		
		return bancoCheque;
	}
	
	@Override
	protected void
    validarOperacao(Ly_imagem_cheque entidadeVelha, Ly_imagem_cheque entidadeNova, OperacaoDAO operacao)
    {
    		
    }
}
