/*
 * DAO for Ly_opcoes_parcela_cobr that checks entities before they are written and runs three
 * native queries through the inherited repository. Each query starts from WHERE 1=1 so that every
 * optional filter can be appended as an AND clause. A null or empty argument simply drops its
 * filter.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesParcelaCobrDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_parcela_cobr;

@Service("servicoOpcoesParcelaCobrDAO")
public class ServicoOpcoesParcelaCobrDAOImpl extends ServicoOpcoesParcelaCobrDAOBase implements ServicoOpcoesParcelaCobrDAO {

	@Override
	protected void validarOperacao(Ly_opcoes_parcela_cobr entidadeVelha, Ly_opcoes_parcela_cobr entidadeNova, OperacaoDAO operacao) {
		// Only inserts and updates compare the bounds: min 3 with max 2 is rejected, while min 2
		// with max 2 passes.
		if( (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) && (entidadeNova.getMin_parcelas().shortValue() > entidadeNova.getMax_parcelas().shortValue())){
			throw new LyceumException(MensagemLyceum.get("ServicoOpcoesParcelaCobrDAO.validarOperacao.valor.minimo.valor.maximo"));
		}

		// This prazo check sits outside the operation test, so it runs for every operation,
		// including removal. A prazo later than the current instant is rejected; one equal or
		// earlier passes.
		Date atual= new Date();
		if(entidadeNova.getPrazo().compareTo(atual) >0){
			throw new LyceumException(MensagemLyceum.get("ServicoOpcoesParcelaCobrDAO.validarOperacao.prazo.maior.que.data.atual"));
		}
	}

	@Override
	public List<Ly_opcoes_parcela_cobr> listarOpcoesParcelamentoCobranca(String curso, QueryAttributes queryAttributes) {
		// The LEFT JOINs keep options that have no discount or charge group, returning null
		// GD_NOME and GE_DESCRICAO for them.
		String sql = " SELECT OPC.*,GD.DESCRICAO AS GD_NOME,GE.DESCRICAO AS GE_DESCRICAO FROM LY_OPCOES_PARCELA_COBR OPC" +
				" LEFT JOIN LY_GRUPO_DESCONTOS GD ON GD.GRUPO_DESCONTO = OPC.GRUPO_DESC"+
				" LEFT JOIN LY_GRUPO_ENCARGOS GE ON GE.GRUPO_ENCARGO = OPC.GRUPO_ENCARGO"+
				" WHERE 1=1 " ;
		
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(curso)){
			sql += " AND CURSO = :curso ";
			params.put("curso", curso);
		}
			
	   // Rows map to Ly_opcoes_parcela_cobr, and queryAttributes is passed on to the repository
	   // unchanged.
	   return getRepositorio().buscarSQLDTO(sql, params, Ly_opcoes_parcela_cobr.class, queryAttributes);
	    
	}

	@Override
	public List<DataMap> buscaGrupoDescontos(String codGrupoDesconto, String nomeGrupoDesconto) {
		String sql = " SELECT * FROM LY_GRUPO_DESCONTOS WHERE 1=1 " ;
		
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(codGrupoDesconto)){
			sql += " AND GRUPO_DESCONTO = :codGrupoDesconto ";
			params.put("codGrupoDesconto", codGrupoDesconto);
		}
			
		if(!Validacoes.ehNullOuVazio(nomeGrupoDesconto)){
			// The value is wrapped in % on both sides, so "bolsa" matches any description
			// containing it.
			sql += " AND DESCRICAO like :nomeGrupoDesconto ";
			params.put("nomeGrupoDesconto", "%"+nomeGrupoDesconto+"%");
		}
	   return getRepositorio().buscarSqlMap(sql,params);	
	}

	@Override
	public List<DataMap> buscaGrupoEncargos(String codGrupoEncargo, String nomeGrupoEncargo) {
		String sql = "   SELECT * FROM LY_GRUPO_ENCARGOS WHERE 1=1 ";
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(codGrupoEncargo)){
			sql += " AND GRUPO_ENCARGO = :codGrupoEncargo ";
			params.put("codGrupoEncargo", codGrupoEncargo);
		}
			
		if(!Validacoes.ehNullOuVazio(nomeGrupoEncargo)){
			sql += " AND DESCRICAO like :nomeGrupoEncargo ";
			params.put("nomeGrupoEncargo", "%"+nomeGrupoEncargo+"%");
		}
	   return getRepositorio().buscarSqlMap(sql,params);	
	}

	

}
