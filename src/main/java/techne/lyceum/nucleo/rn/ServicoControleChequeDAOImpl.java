/*
 * Reads, numbers and checks cheque-control records in LY_CONTROLE_CHEQUE through the repository
 * inherited from the base DAO. Listing builds SQL text plus a matching named-parameter map, adding
 * a clause and its parameter together for each filter value that is present. Batch numbers come
 * from a stored-procedure numbering call, and existing batches are read back as distinct values.
 * Before each insert or update, the base class's validarOperacao hook runs a duplicate query and
 * throws if an identical row is found.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.rn.dao.ServicoControleChequeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_controle_cheque;
import techne.lyceum.nucleo.td.FiltroChequesTD;
import techne.lyceum.util.Validacoes;

@Service("servicoControleChequeDAO")
public class ServicoControleChequeDAOImpl extends ServicoControleChequeDAOBase implements ServicoControleChequeDAO {

	@Override 
	public List<Ly_controle_cheque> listarControleCheque(FiltroChequesTD filtro) {
		// Runs the filter's own check before any SQL is built; the query below always binds
		// :banco, so the bank is the one filter that is never optional here.
		filtro.verificarSeInformouBanco();
		
		// Each of the two correlated subqueries turns a code column into its description from
		// ITEMTABELA, looked up under a fixed table key.
		StringBuilder sql = new StringBuilder(" SELECT cc.*, "
											+ "        (SELECT DESCR "
											+ "         FROM ITEMTABELA "
											+ "         WHERE TAB = 'LocalCheque' AND ITEM = cc.LOCAL_CHEQUE) AS LOCAL_CHEQUE_DESCR, "
											+ "        (SELECT DESCR "
											+ "         FROM ITEMTABELA "
											+ "         WHERE TAB = 'MovimentacaoCheque' AND ITEM = cc.MOVIMENTO_CHEQUE) AS MOVIMENTO_CHEQUE_DESCR "
											+ " FROM LY_CONTROLE_CHEQUE cc "
											+ " WHERE cc.BANCO = :banco ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("banco", filtro.getBanco());
		
		// A filter that is null or empty adds neither a clause nor a parameter, so the SQL text
		// and the map stay in step.
		if(!Validacoes.ehNullOuVazio(filtro.getAgencia())) {
			sql.append(" AND cc.AGENCIA = :agencia ");
			params.put("agencia", filtro.getAgencia());
		}
		
		if(!Validacoes.ehNullOuVazio(filtro.getContaBanco())) {
			sql.append(" AND cc.CONTA_BANCO = :contaBanco ");
			params.put("contaBanco", filtro.getContaBanco());
		}		
		
		if(!Validacoes.ehNullOuVazio(filtro.getSerie())) {
			sql.append(" AND cc.SERIE = :serie ");
			params.put("serie", filtro.getSerie());
		}
		
		if(!Validacoes.ehNullOuVazio(filtro.getNumero())) {
			sql.append(" AND cc.NUMERO = :numero ");
			params.put("numero", filtro.getNumero());
		}
		
		sql.append(" ORDER BY cc.DATA DESC, cc.CONTROLE_CHEQUE ");
		
		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_controle_cheque.class);
	}
   
	@Override
	public List<DataMap> listarLotes(){
		
		StringBuilder consulta = new StringBuilder(" SELECT DISTINCT LOTE FROM LY_CONTROLE_CHEQUE WHERE LOTE IS NOT NULL ORDER BY LOTE desc");
		
		// The repository gets a start of 0 and a count of 100 along with the query.
		QueryAttributes q = new QueryAttributes();
		q.setStart(0);
		q.setCount(100);
		
		List<DataMap> retorno = getRepositorio().buscarSqlMap(consulta.toString(), null, q);
		// A null result becomes an empty list, so callers can iterate without a null check.
		if(retorno == null) {
			return new ArrayList<>();
		}else {
			return retorno;
		}
		
	}

	@Override
	public List<Ly_controle_cheque> listarControleChequePorLote(String lote) {
		// The batch is required, so the query always has a value to bind to :lote.
		Validacoes.validarCampoObrigatorio(lote, "Lote");

		StringBuilder sql = new StringBuilder("SELECT C.TITULAR, C.CPF_TITULAR, C.CGC_TITULAR, "
											+ " convert(varchar,C.BANCO) + ' - ' + b.NOME as descricaoBanco, "
											+ " convert(varchar,C.AGENCIA) + ' - ' + a.NOME as descricaoAgencia, "
											+ " cc.*, "
											+ "        (SELECT DESCR "
											+ "         FROM ITEMTABELA "
											+ "         WHERE TAB = 'LocalCheque' AND ITEM = cc.LOCAL_CHEQUE) AS LOCAL_CHEQUE_DESCR, "
											+ "        (SELECT DESCR "
											+ "         FROM ITEMTABELA "
											+ "         WHERE TAB = 'MovimentacaoCheque' AND ITEM = cc.MOVIMENTO_CHEQUE) AS MOVIMENTO_CHEQUE_DESCR "
											+ " FROM LY_CONTROLE_CHEQUE cc "
											+ " inner join LY_CHEQUES C "
											+ "  ON CC.AGENCIA =  C.AGENCIA AND CC.BANCO = C.BANCO AND CC.CONTA_BANCO = C.CONTA_BANCO AND CC.SERIE = C.SERIE AND CC.NUMERO = C.NUMERO "
											+ " inner join BANCOS b on b.BANCO = C.BANCO "
											+ " inner join AGENCIAS a on a.AGENCIA = C.AGENCIA and a.BANCO = C.BANCO "
											+ " WHERE cc.lote = :lote ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("lote", lote);
	
		sql.append(" ORDER BY cc.DATA DESC, cc.CONTROLE_CHEQUE ");
		
		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_controle_cheque.class);
	}
	

	
	@Override
	public boolean existeControleCheque(Ly_controle_cheque controle) {
		Validacoes.validarCampoObrigatorio(controle.getBanco(), "Banco");
		Validacoes.validarCampoObrigatorio(controle.getAgencia(), "Agência");
		Validacoes.validarCampoObrigatorio(controle.getConta_banco(), "Conta");
		Validacoes.validarCampoObrigatorio(controle.getSerie(), "Série");
		Validacoes.validarCampoObrigatorio(controle.getNumero(), "Número");	
		Validacoes.validarCampoObrigatorio(controle.getLocal_cheque(), "Local");
        Validacoes.validarCampoObrigatorio(controle.getMovimento_cheque(), "Movimento");
		
		// Only whether a row exists matters here, so a single column is selected.
		StringBuilder consultaSQL = new StringBuilder(" SELECT banco FROM Ly_controle_cheque cc "
													+ " WHERE cc.BANCO = :banco "
													+ " AND cc.AGENCIA = :agencia "
													+ " AND cc.CONTA_BANCO = :contaBanco "
													+ " AND cc.SERIE = :serie "
													+ " AND cc.NUMERO = :numero "
													+ " AND cc.LOCAL_CHEQUE = :local"
													+ " AND cc.MOVIMENTO_CHEQUE = :movimento "
										 );
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("banco", controle.getBanco());
		params.put("agencia", controle.getAgencia());
		params.put("contaBanco", controle.getConta_banco());
		params.put("serie", controle.getSerie());
		params.put("numero", controle.getNumero());
		params.put("local", controle.getLocal_cheque());
		params.put("movimento", controle.getMovimento_cheque());

		return getRepositorio().existeRegistroSql(consultaSQL.toString(), params);
	}

	@Override
	@Transactional
	public Long gerarLote() {
		
		Get_numero.Params pars = new Get_numero.Params();
		// The "LoteCheque" type selects which sequence the procedure advances; the base is passed
		// as the string "0".
		pars.setP_tipo("LoteCheque");
		pars.setP_base("0");
		
		Get_numero.execute(getRepositorio(), pars);
		
		// The procedure fills its output into the same Params object, so the value is read only
		// after execute returns.
		BigDecimal numProtocolo = pars.getP_lastnum();
		
		if(numProtocolo != null) {
			return numProtocolo.longValue();
		}
			
		// When the procedure returns no number, the result is 0.
		return 0l;
	}

	@Override
	protected void validarOperacao(Ly_controle_cheque entidadeVelha, Ly_controle_cheque entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			StringBuilder sqlVerificaDuplicidade = new StringBuilder("SELECT 1 FROM LY_CONTROLE_CHEQUE "
																   + "WHERE BANCO = :banco "
																   + "  AND AGENCIA = :agencia "
																   + "  AND CONTA_BANCO = :contaBanco "
																   + "  AND SERIE = :serie "
																   + "  AND NUMERO = :numero "
																   + "  AND DATA = :data "
																   + "  AND LOCAL_CHEQUE = :localCheque ");
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("banco", entidadeNova.getBanco());
			params.put("agencia", entidadeNova.getAgencia());
			params.put("contaBanco", entidadeNova.getConta_banco());
			params.put("serie", entidadeNova.getSerie());
			params.put("numero", entidadeNova.getNumero());
			params.put("data", entidadeNova.getData());
			params.put("localCheque", entidadeNova.getLocal_cheque());
			
			// An empty value is compared with IS NULL, because "= :x" with a null never matches in
			// SQL; an empty string counts as empty too, so it matches only NULL rows.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getMovimento_cheque())) {
				sqlVerificaDuplicidade.append(" AND MOVIMENTO_CHEQUE = :movimentoCheque ");
				params.put("movimentoCheque", entidadeNova.getMovimento_cheque());
			}else {
				sqlVerificaDuplicidade.append(" AND MOVIMENTO_CHEQUE IS NULL ");
			}
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getObs())) {
				sqlVerificaDuplicidade.append(" AND OBS = :obs ");
				params.put("obs", entidadeNova.getObs());
			}else {
				sqlVerificaDuplicidade.append(" AND OBS IS NULL ");
			}
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getLote())) {
				sqlVerificaDuplicidade.append(" AND LOTE = :lote ");
				params.put("lote", entidadeNova.getLote());
			}else {
				sqlVerificaDuplicidade.append(" AND LOTE IS NULL ");
			}
			
			// On update the row being changed would match itself, so it is excluded by the old
			// entity's control id.
			if(operacao == OperacaoDAO.ALTERACAO) {
				sqlVerificaDuplicidade.append(" AND CONTROLE_CHEQUE <> :controleCheque ");
				params.put("controleCheque", entidadeVelha.getControle_cheque());
			}
			
			if(getRepositorio().existeRegistroSql(sqlVerificaDuplicidade.toString(), params)) {
				throw new LyceumException(Mensagem.get("ServicoControleChequeDAO.ja.existe.controle.cheque.informado"));
			}
		}
	}
}
