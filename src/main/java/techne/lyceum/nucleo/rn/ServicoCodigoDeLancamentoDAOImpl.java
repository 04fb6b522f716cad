/*
 * Queries LY_COD_LANC rows and applies two save rules. On insert or update, a row with
 * PGTOCURSOAULAS set to S has ACORDO forced to N. A given installment count must be at least 1.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoCodLancDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cod_lanc;

@Service ("ServicoCodigoDeLancamentoDAO")
public class ServicoCodigoDeLancamentoDAOImpl extends ServicoCodLancDAOBase implements ServicoCodigoDeLancamentoDAO{
	
	@Override
	public List<Ly_cod_lanc> listar() {
		
			// Adds descricaoCodLanc, which is the code and description joined by ' - ', for
			// display, and sorts by code.
			String sql = new String( "SELECT *, CODIGO_LANC+' - '+DESCRICAO as descricaoCodLanc FROM LY_COD_LANC ORDER BY CODIGO_LANC"  );
		
			return (List<Ly_cod_lanc>)getRepositorio().buscarSQLDTO( sql, Ly_cod_lanc.class );
	}
	
	@Override
	public List<Ly_cod_lanc> listarCodporTipoBolsa(String tipoBolsa) {
	
			// With a tipoBolsa, codes already linked to it in LY_BOLSA_CODLANC are left out.
			String sql = " SELECT * FROM LY_COD_LANC WHERE 1=1 and CODIGO_LANC NOT IN (SELECT CODIGO_LANC FROM LY_BOLSA_CODLANC WHERE TIPO_BOLSA = :tipoBolsa ) ";
			
			DataMap params = new DataMap();
			// A null or empty tipoBolsa swaps in a query that returns every code, with params left
			// empty.
			if(!Validacoes.ehNullOuVazio(tipoBolsa)){
				params.put("tipoBolsa", tipoBolsa);
			} else {
				sql = " SELECT * FROM LY_COD_LANC WHERE 1=1 ";
			}

			return getRepositorio().buscarSQLDTO(sql, params, Ly_cod_lanc.class);
	}

	@Override
	public List<Ly_cod_lanc> listarCodLanc() {
		
		// Only codes with JUNTA_PROX_MENSALIDADE = 'N' and ACORDO = 'S' are listed, sorted by
		// code.
		String sql = "SELECT *, CODIGO_LANC+' - '+DESCRICAO as descricaoCodLanc \n" +
					 "FROM LY_COD_LANC \n" +
					 " where JUNTA_PROX_MENSALIDADE = 'N' and ACORDO = 'S' \n" +
					 "ORDER BY CODIGO_LANC";
	
		return (List<Ly_cod_lanc>)getRepositorio().buscarSQLDTO( sql, Ly_cod_lanc.class );
	}
	
	@Override
	protected void preOperacao( Ly_cod_lanc entidadeVelha,
			Ly_cod_lanc entidadeNova, OperacaoDAO operacao ) {
		
		// para pagamento de aulas do curso não pode haver acordo
		if ( (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO) )
				&& entidadeNova.getPgtocursoaulas().equalsIgnoreCase("S")) {
			// This runs only for insert and update; a removal leaves the entity untouched.
			entidadeNova.setAcordo("N");
		}
	}
	
	@Override
	protected void validarOperacao(Ly_cod_lanc entidadeVelha, Ly_cod_lanc entidadeNova, OperacaoDAO operacao) {
		
		// o número de parcelas, se informado, deve ser maior que zero
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO) ){
			// A null or empty count passes. A count of 0 or below throws, and 1 passes.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNum_parcelas()))
				if (entidadeNova.getNum_parcelas() < 1) {
					throw new LyceumException(MensagemLyceum.get( "ServicoPeriodoLetivoDAO.validarOperacao.maior.que.zero"));
				}
		}
		
	}

}
