/*
 * Spring service bean named ingressoON that answers each interface method by forwarding to one
 * collaborator and returning its result unchanged. Contest, candidate, entry-type and exam lookups
 * go to four services supplied through the constructor. The Ly_tipo_ingresso list and its include,
 * alter and remove go to a DAO injected straight into a field. No method here declares a
 * transaction.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoCandidato;
import techne.lyceum.nucleo.rn.ServicoConcurso;
import techne.lyceum.nucleo.rn.ServicoIngresso;
import techne.lyceum.nucleo.rn.ServicoTipoIngressoDAO;
import techne.lyceum.nucleo.rn.ServicoVestibular;
import techne.lyceum.nucleo.tabela.Ly_dados_nota_vest;
import techne.lyceum.nucleo.tabela.Ly_dados_vestibular;
import techne.lyceum.nucleo.tabela.Ly_tipo_ingresso;

@Service("ingressoON")
public class IngressoONImpl implements IngressoON {

	private ServicoConcurso servicoConcurso;
	private ServicoCandidato servicoCandidato;
	private ServicoIngresso servicoIngresso;
	private ServicoVestibular servicoVestibular;
	
	/**
	 * Field injection happens after the constructor runs, so this DAO is still null inside the
	 * constructor and is set only once Spring finishes wiring the bean.
	 */
	@Autowired
	private ServicoTipoIngressoDAO servicoTipoIngressoDAO;
	
	@Autowired
	public IngressoONImpl(ServicoConcurso servicoConcurso, 
						  ServicoCandidato servicoCandidato,
						  ServicoIngresso servicoIngresso,
						  ServicoVestibular servicoVestibular) {
		super();
		this.servicoConcurso = servicoConcurso;
		this.servicoCandidato = servicoCandidato;
		this.servicoIngresso = servicoIngresso;
		this.servicoVestibular = servicoVestibular;
	}
	
	@Override
	public List<DataMap> listarConsursos() {
		return servicoConcurso.listarConsursos();
	}
	
	@Override
	public List<DataMap> buscaConcursos(String codigo, String descricao) {
		return servicoConcurso.buscaConcursos(codigo, descricao);
	}

	@Override
	public List<DataMap> listarCandidatos(String filial, String nome, QueryAttributes queryAttributes) {
		return servicoCandidato.listarCandidatos(filial, nome, queryAttributes);
	}
	
	@Override
	public List<DataMap> listarTiposDeIngresso() {
		return servicoIngresso.listarTiposDeIngresso();
	}

	@Override
	public List<Ly_dados_nota_vest> obterListaLy_dados_nota_vestDoAluno(String codAluno) {
		return servicoVestibular.obterListaLy_dados_nota_vestDoAluno(codAluno);
	}
	
	@Override
	public List<Ly_dados_vestibular> obterListaLy_dados_vestibularDoAluno(String codAluno) {
		return servicoVestibular.obterListaLy_dados_vestibularDoAluno(codAluno);
	}

	@Override
	public List<Ly_tipo_ingresso> listarTipoIngresso() {
		return servicoTipoIngressoDAO.listar();
	}
	
	@Override
	public Ly_tipo_ingresso incluirTipoIngresso(Ly_tipo_ingresso novo) {
		// The DAO's result is cast to Ly_tipo_ingresso. If it returned any other type, the cast
		// would throw ClassCastException, while a null result passes through as null.
		return (Ly_tipo_ingresso) servicoTipoIngressoDAO.incluir(novo);
	}

	@Override
	public Ly_tipo_ingresso alterarTipoIngresso(Ly_tipo_ingresso velho, Ly_tipo_ingresso novo) {
		return (Ly_tipo_ingresso) servicoTipoIngressoDAO.alterar( velho, novo );
	}
	
	@Override
	public void removerTipoIngresso(Ly_tipo_ingresso velho) {
		servicoTipoIngressoDAO.remover( velho );
	}	
}
