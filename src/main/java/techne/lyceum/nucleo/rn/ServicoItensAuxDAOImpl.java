/*
 * Manages Ly_itens_aux rows through the base DAO, adding no validation and a method that removes
 * every row of one session.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoItensAuxDAOBase;
import techne.lyceum.nucleo.tabela.Ly_itens_aux;

@Service ( "servicoItensAuxDAO" )
public class ServicoItensAuxDAOImpl extends ServicoItensAuxDAOBase implements ServicoItensAuxDAO { 
	
	
	// Empty hook: inserts, updates and removals are not checked here.
	@Override
	protected void validarOperacao(Ly_itens_aux entidadeVelha, Ly_itens_aux entidadeNova, OperacaoDAO operacao) {
		
	}
	
	
	@Override
	@Transactional
	public void removerItensAuxSessao(String sessao) {
		Validacoes.validarCampoObrigatorio(sessao, "Sessão");
		DataMap param = new DataMap();
		 
		 param.put("sessao", sessao);
		 String sql = "SELECT * FROM Ly_itens_aux where sessao_id = :sessao";
		 List<Ly_itens_aux> itensAux = this.getRepositorio().buscarSQLDTO(sql, param, Ly_itens_aux.class);
		 

		 // Rows are removed one at a time through remover rather than by a bulk delete, and a
		 // session with no rows removes nothing.
		 for (Ly_itens_aux velho: itensAux) {
			 remover(velho);
		 }
		
	}

}
