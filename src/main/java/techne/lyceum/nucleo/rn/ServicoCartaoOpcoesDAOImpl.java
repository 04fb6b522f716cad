/*
 * Manages LY_CARTAO_OPCOES rows through reads, an existence check and a table probe, plus two
 * write hooks from the base DAO. On insert, preOperacao takes the new CHAVE from the Get_numero
 * stored procedure. validarOperacao rejects inserts and updates whose token is shorter than 30
 * characters.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.rn.dao.ServicoCartaoOpcoesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cartao_opcoes;
import techne.lyceum.util.Validacoes;

@Service("servicoCartaoOpcoesDAO")
public class ServicoCartaoOpcoesDAOImpl extends ServicoCartaoOpcoesDAOBase implements ServicoCartaoOpcoesDAO {

	@Override
	public List<Ly_cartao_opcoes> listar() {
		String sql = new String("SELECT * FROM LY_CARTAO_OPCOES ");
		return getRepositorio().buscarSQLDTO(sql, Ly_cartao_opcoes.class);
    }

	@Override
	public boolean existeCartaoOpcaoCadastrada() {
		// Returns true when the table holds at least one row.
		String sql = new String("SELECT 1 FROM LY_CARTAO_OPCOES ");
		return getRepositorio().existeRegistroSql(sql, null);
    }

	@Override
    protected void validarOperacao(Ly_cartao_opcoes entidadeVelha, Ly_cartao_opcoes entidadeNova, OperacaoDAO operacao) {
		// A 29-character token is rejected and one of 30 or more passes; deletions are not
		// checked.
		if ((operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
				&& (entidadeNova.getToken().length() < 30)) {
			throw new LyceumException("Token não pode ser menor que 30 caracteres.");
		}
    }

	@Override
	protected void preOperacao(Ly_cartao_opcoes entidadeVelha, Ly_cartao_opcoes entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			
			Get_numero.Params pars = new Get_numero.Params();
			
			// Get_numero is called with type Chave and base 0, and its p_lastnum output becomes
			// the new row's key.
			pars.setP_tipo("Chave");
			pars.setP_base("0");
			
			Get_numero.execute(getRepositorio(), pars);
			
			BigDecimal id = pars.getP_lastnum();
			
			entidadeNova.setChave(id.longValue());
		}
	}

	@Override
	public List<Ly_cartao_opcoes> obterCartaoPagamento(String chave) {
		// WHERE 1=1 lets the optional key filter be appended with AND; an empty key returns every
		// row.
		String sql = new String("SELECT * FROM LY_CARTAO_OPCOES WHERE 1=1 ");

		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(chave)){
			sql += "AND CHAVE = :chave ";
			params.put("chave", chave);
		}
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_cartao_opcoes.class);
	}

	@Override
	public List<DataMap> obterGatewayInsper() {
		// Looks in SYSOBJECTS for a user table (XTYPE U) named INSPER_CARTAO_LOG; a non-empty
		// result means the table exists.
		String sql = new String("SELECT * FROM SYSOBJECTS WHERE NAME = 'INSPER_CARTAO_LOG' AND XTYPE = 'U' ");

		return getRepositorio().buscarSqlMap(sql);
	}
}
