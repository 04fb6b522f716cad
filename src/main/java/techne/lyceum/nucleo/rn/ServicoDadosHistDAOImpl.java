/*
 * Implements ServicoDadosHistDAO over its base class. It reads Ly_dados_hist by student code
 * through an injected Repositorio, either as the entity or copied into a DataMap. It rejects a
 * change that empties the information field.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoDadosHistDAOBase;
import techne.lyceum.nucleo.tabela.Ly_dados_hist;
import techne.lyceum.util.Validacoes;

@Service("ServicoDadosHistDAO")
public class ServicoDadosHistDAOImpl extends ServicoDadosHistDAOBase implements ServicoDadosHistDAO {
	
	@Autowired
	private Repositorio repositorio;
	
	@Override
	protected void validarOperacao(final Ly_dados_hist entidadeVelha, final Ly_dados_hist entidadeNova, final OperacaoDAO operacao) {

		// Only a change that takes a filled informacao to blank fails; blank to blank, blank to
		// filled and filled to filled pass. Inserts and removals are never checked here.
		if((operacao == OperacaoDAO.ALTERACAO) && (!Validacoes.ehNullOuVazio(entidadeVelha.getInformacao()) && Validacoes.ehNullOuVazio(entidadeNova.getInformacao()))){
			throw new LyceumException("Campo informações não informado.");
		}
	}
	
	@Override
	public DataMap obterDadosHistorico(final String codAluno) {
		
		// A null or empty code fails before the repository is called.
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		
		// The student code is the record's id. Its contents are copied into a new DataMap, so
		// callers get a map rather than the entity.
		final Ly_dados_hist dados = repositorio.buscarPorId(codAluno, Ly_dados_hist.class);		
		final DataMap retorno = new DataMap();
		retorno.putAll(dados);
		
		return retorno; 
	}
	
	@Override
	public Ly_dados_hist obterDadosHistorico2(final String codAluno) {
		
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		} 
		
		// Same check as obterDadosHistorico, but returns the repository's entity directly.
		return repositorio.buscarPorId(codAluno, Ly_dados_hist.class); 
	}
}
