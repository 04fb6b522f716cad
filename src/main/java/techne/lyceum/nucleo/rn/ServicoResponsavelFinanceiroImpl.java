package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.EP;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoMunicipio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Efetiva_planos_period_resp_alu;
import techne.lyceum.data.storedprocedures.Ly_planopgtoperiodo_aux_insert;
import techne.lyceum.nucleo.constantes.SexoEnum;
import techne.lyceum.nucleo.ep.td.ResponsavelFinanceiroTD;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.rn.servicos.PessoaON;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Service for LY_RESP_FINAN. It creates, changes, removes and lists financial responsáveis, links
 * them to pessoas and, for the online flow, adds the default payment plan through stored
 * procedures.
 */
@Service("servicoResponsavelFinanceiro")
public class ServicoResponsavelFinanceiroImpl implements ServicoResponsavelFinanceiro {
	private Repositorio repositorio;
	private ServicoOpcoes servicoOpcoes;
	private ServicoPessoa servicoPessoa;
	private ServicoMunicipio servicoMunicipio;
	private ServicoAluno servicoAluno;
	private DatabaseUtil databaseUtil;

	@Autowired
	private ServicoRespFinanDAO servicoRespFinanDAO;

	@Autowired
	private PessoaON pessoaON;

	@SuppressWarnings("unused")
	private HibernateTransactionManager hibernateTransactionManager;

	@Autowired
	public void setDatabaseUtil(DatabaseUtil databaseUtil) {
		this.databaseUtil = databaseUtil;
	}

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}

	@Autowired
	public void setServicoPessoa(ServicoPessoa servicoPessoa) {
		this.servicoPessoa = servicoPessoa;
	}

	@Autowired
	public void setServicoMunicipio(ServicoMunicipio servicoMunicipio) {
		this.servicoMunicipio = servicoMunicipio;
	}

	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}

	@Autowired
	public void setHibernateTransactionManager(HibernateTransactionManager hibernateTransactionManager) {
		this.hibernateTransactionManager = hibernateTransactionManager;
	}

	/**
	 * <p>
	 * Serviço de cadastro de responsável financeiro.
	 * </p>
	 * 
	 * @param responsavelFinanceiro       {@link Ly_resp_finan} que contem as
	 *                                    informações do responsável financeiro a
	 *                                    ser cadastrado
	 * @param usaOpcaoGeracaoCodigoAutomatica Opção para indicar se a geração do código do responsável financeiro deve
	 *                            ser automática
	 * @return um {@link String} contendo o código do responsável financeiro
	 */
	@Override
	@Transactional
	public String cadastrarResponsavelFinanceiro(Ly_resp_finan responsavelFinanceiro, boolean usaOpcaoGeracaoCodigoAutomatica) {
		Validacoes.validarObjetoNuloOuVazio(responsavelFinanceiro, "aonline.infoPessoais.responsavelFinanceiro.cadastro.dados.nao.informados");
		if(usaOpcaoGeracaoCodigoAutomatica){
			Opcoes opcoes = servicoOpcoes.obtemOpcoes(null, null);
			// Options must exist and define codigoResp; otherwise the insert is refused.
			if(opcoes == null || opcoes.getCodigoResp() == null){
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.evento.sem.opcoes"));
			}
			if(opcoes.getCodigoResp()){
				// With automatic codes configured, a caller-supplied code is refused.
				if(responsavelFinanceiro.getResp() != null){
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.responsavelFinanceiro.cadastro.nao.fornecer.codigo.responsavel.financeiro"));
				}
				BigDecimal codResponsavelFinanceiro = gerarCodigoResponsavelFinanceiro();
				responsavelFinanceiro.setResp(codResponsavelFinanceiro == null ? null : codResponsavelFinanceiro.toString());
			}			
		}

		// Gera código se a opção estiver como código manual ou não deixa passar
		// o código
		Opcoes opcoes = servicoOpcoes.obtemOpcoes(null, null);
		// With the code option on, the insert always receives resp null here, and the code
		// returned is whatever incluir leaves on the entity. With it off, a blank resp gets the
		// next numeric code, so a manual setup never inserts without a code.
		if (opcoes.getCodigoResp()) {
			responsavelFinanceiro.setResp(null);
		} else if (Validacoes.ehNullOuVazio(responsavelFinanceiro.getResp())) {
			BigDecimal codResponsavelFinanceiro = gerarCodigoResponsavelFinanceiro();
			responsavelFinanceiro.setResp(codResponsavelFinanceiro == null ? null : codResponsavelFinanceiro.toString());
		}

		// Only null flags get defaults; an empty string is kept. Flags default to N, while ativo
		// and ver_inadimplencia default to S.
		if (responsavelFinanceiro.getBoleto_unico() == null) {
			responsavelFinanceiro.setBoleto_unico("N");
		}
		if (responsavelFinanceiro.getApenas_faturamento() == null) {
			responsavelFinanceiro.setApenas_faturamento("N");
		}
		if (responsavelFinanceiro.getConcede_credito() == null) {
			responsavelFinanceiro.setConcede_credito("N");
		}
		if (responsavelFinanceiro.getCredito_educativo() == null) {
			responsavelFinanceiro.setCredito_educativo("N");
		}
		if (responsavelFinanceiro.getBol_unico_pessoa() == null) {
			responsavelFinanceiro.setBol_unico_pessoa("N");
		}
		if (responsavelFinanceiro.getAtivo() == null) {
			responsavelFinanceiro.setAtivo("S");
		}
		if (responsavelFinanceiro.getVer_inadimplencia() == null) {
			responsavelFinanceiro.setVer_inadimplencia("S");
		}
		if (responsavelFinanceiro.getDda() == null) {
			responsavelFinanceiro.setDda("N");
		}
		// CPF and CNPJ are checked only when present, so a responsável may have neither.
		if (!(Validacoes.ehNullOuVazioOuNullString(responsavelFinanceiro.getCpf_titular())) && !Validacoes.validaCPF(responsavelFinanceiro.getCpf_titular())) {
			throw new LyceumException(MensagemLyceum.get("ServicoResponsavelFinanceiro.cadastrarResponsavelFinanceiro.cpf.invalido"));
		}
		if (!(Validacoes.ehNullOuVazioOuNullString(responsavelFinanceiro.getCgc_titular())) && !Validacoes.validaCnpj(responsavelFinanceiro.getCgc_titular())) {
			throw new LyceumException(MensagemLyceum.get("ServicoResponsavelFinanceiro.cadastrarResponsavelFinanceiro.cnpj.invalido"));
		}

		// Cadastro
		responsavelFinanceiro = (Ly_resp_finan) servicoRespFinanDAO.incluir(responsavelFinanceiro);

		// The entity returned by incluir replaced the argument, so the code returned is the one it
		// carries after the insert.
		return responsavelFinanceiro.getResp();
	}

	@Override
	public String cadastraResponsavelFinanceiro(Long pessoa, boolean usarCPFcomoCodigoResp, boolean boletoUnico){
		String codResp = null;
		DataMap mapPessoa = servicoPessoa.obterDadosDaPessoa(pessoa);
		if(mapPessoa == null){
			throw new LyceumException("A pessoa de código " + pessoa.toString() + " não existe");
		}
		Ly_pessoa ly_pessoa = new Ly_pessoa();
		ly_pessoa.putAll(mapPessoa);

		if(Validacoes.ehNullOuVazio(ly_pessoa.getCpf()) && Validacoes.ehNullOuVazio(ly_pessoa.getPassaporte())){
			throw new LyceumException("A pessoa de código " + pessoa.toString() + 
									" não possui CPF ou Passaporte. É preciso que o CPF ou Passaporte seja informado "
									+ "para cadastrar o responsável financeiro");
		}else if(usarCPFcomoCodigoResp && !Validacoes.ehNullOuVazio(ly_pessoa.getCpf())){
			codResp = mapPessoa.getString("cpf");
			// Exact code match (codRespComLike false). When a responsável already uses this CPF as
			// its code, that one is returned and nothing is written.
			List<Ly_resp_finan> respMesmoCod = this.listarResponsavelFinanceiro(codResp, null, null, null, null, false, null);
			if(!respMesmoCod.isEmpty()){
				return respMesmoCod.get(0).getResp();
			}
		}

		List<Ly_resp_finan> respMesmaPessoa = this.listarResponsavelFinanceiro(null, null, null, null, ly_pessoa.getPessoa(), false, null);
		List<Ly_resp_finan> respMesmoCPF = new ArrayList<Ly_resp_finan>();
		if(!Validacoes.ehNullOuVazio(ly_pessoa.getCpf())){
			// The cpf filter of listarResponsavelFinanceiro is a contains match (like %cpf%), so
			// this list can hold responsáveis whose CPF only contains this one.
			respMesmoCPF = this.listarResponsavelFinanceiro(null, null, ly_pessoa.getCpf(), null, null, false, null);
		}
		if(respMesmaPessoa.size() > 0){
			for (Ly_resp_finan resp : respMesmaPessoa) {
				// A responsável of the same pessoa is reused only when its titular CPF equals the
				// pessoa's CPF.
				if(ly_pessoa.getCpf() != null && ly_pessoa.getCpf().equals(resp.getCpf_titular())){
					return resp.getResp();
				}
			}
		}
		if(respMesmoCPF.size() > 0){
			for (Ly_resp_finan resp : respMesmoCPF) {
				// Only a responsável with no pessoa is claimed: it is linked to this pessoa and
				// reused instead of creating a new one. One already linked to another pessoa is
				// left alone.
				if(resp.getPessoa() == null){
					resp.setPessoa(ly_pessoa.getPessoa());
					alterarResponsavelFinanceiroEntidade(resp);
					return resp.getResp();
				}
			}
		}
		Ly_resp_finan ly_resp_finan = new Ly_resp_finan();
		if(codResp != null){
			ly_resp_finan.setResp(codResp);
		}
		ly_resp_finan.setPessoa(ly_pessoa.getPessoa());
		ly_resp_finan.setCpf_titular(ly_pessoa.getCpf());
		ly_resp_finan.setTitular(ly_pessoa.getNome_compl());
		// Titular is cut to its first 50 characters; a 62-character name keeps characters 0 to 49.
		if(ly_resp_finan.getTitular().length()>50){
			ly_resp_finan.setTitular(ly_resp_finan.getTitular().substring(0, 50));
		}
		ly_resp_finan.setAtivo("S");
		ly_resp_finan.setEndereco(ly_pessoa.getEndereco());
		ly_resp_finan.setEnd_num(ly_pessoa.getEnd_num());
		ly_resp_finan.setEnd_compl(ly_pessoa.getEnd_compl());
		ly_resp_finan.setBairro(ly_pessoa.getBairro());
		ly_resp_finan.setCep(ly_pessoa.getCep());
		ly_resp_finan.setEnd_municipio(ly_pessoa.getEnd_municipio());
		ly_resp_finan.setBoleto_unico(Formatador.booleanToStringSN(boletoUnico));
		// Automatic code generation is requested only when the CPF was not taken as code; a CPF
		// code is sent as given.
		return cadastrarResponsavelFinanceiro(ly_resp_finan, ly_resp_finan.getResp() == null);
	}
	
	/**
	 * Serviço de alteração de responsável financeiro.
	 * 
	 * @param responsavelFinanceiroMap {@link DataMap} que contem as informações
	 *                                 do responsável financeiro a ser alterado
	 */
	@Override
	@Transactional
	public void alterarResponsavelFinanceiro(DataMap responsavelFinanceiroMap) {
		Validacoes.validarObjetoNuloOuVazio(responsavelFinanceiroMap, "aonline.infoPessoais.responsavelFinanceiro.alteracao.dados.nao.informados");

		// Verifica se o responsável existe
		String codResponsavelFinanceiro = responsavelFinanceiroMap.getString("resp");
		Validacoes.validarCampoObrigatorio(codResponsavelFinanceiro, "Código do Responsável Financeiro");
		
		
		// Remover atributos opcionais nulos ou vazios nulos
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("cgc_titular"))){
			// Blank optional fields are dropped before the merge so a blank form value is not
			// passed to mapParaEntidade. Keys not in this list, such as e_mail or obs, are passed
			// on even when blank.
			responsavelFinanceiroMap.remove("cgc_titular");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("banco"))){
			responsavelFinanceiroMap.remove("banco");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("end_compl"))){
			responsavelFinanceiroMap.remove("end_compl");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("pessoa"))){
			responsavelFinanceiroMap.remove("pessoa");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("dv_conta"))){
			responsavelFinanceiroMap.remove("dv_conta");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("conta_banco"))){
			responsavelFinanceiroMap.remove("conta_banco");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("boleto_unico"))){
			responsavelFinanceiroMap.remove("boleto_unico");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("agencia"))){
			responsavelFinanceiroMap.remove("agencia");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("bairro"))){
			responsavelFinanceiroMap.remove("bairro");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("dv_agencia"))){
			responsavelFinanceiroMap.remove("dv_agencia");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("end_num"))){
			responsavelFinanceiroMap.remove("end_num");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("cep"))){
			responsavelFinanceiroMap.remove("cep");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("end_municipio"))){
			responsavelFinanceiroMap.remove("end_municipio");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("cpf_titular"))){
			responsavelFinanceiroMap.remove("cpf_titular");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("titular"))){
			responsavelFinanceiroMap.remove("titular");
		}
		if(Validacoes.ehNullOuVazio(responsavelFinanceiroMap.getString("endereco"))){
			responsavelFinanceiroMap.remove("endereco");
		}		
		
		Ly_resp_finan responsavelFinanceiro = (Ly_resp_finan) repositorio.buscarPorId(codResponsavelFinanceiro, Ly_resp_finan.class);
		Validacoes.validarObjetoNuloOuVazio(responsavelFinanceiro, "validacoes.responsavelFinanceiro.nao.existe",	new Object[]{codResponsavelFinanceiro});
		// The row is read by id and handed to repositorio.detatch before the map is merged into
		// it. The write itself is done by servicoRespFinanDAO.alterar below, which receives a
		// freshly read copy as the old state.
		repositorio.detatch(responsavelFinanceiro);
		// Mescla mapa novo de responsavelFinanceiro com o velho
		ConversorMapEntidade.mapParaEntidade(responsavelFinanceiroMap, responsavelFinanceiro);
		// The merge can leave these flags null. They get the same defaults as on insert: N for the
		// flags, S for ativo and ver_inadimplencia.
		if (responsavelFinanceiro.getBoleto_unico() == null) {
			responsavelFinanceiro.setBoleto_unico("N");
		}
		if (responsavelFinanceiro.getApenas_faturamento() == null) {
			responsavelFinanceiro.setApenas_faturamento("N");
		}
		if (responsavelFinanceiro.getConcede_credito() == null) {
			responsavelFinanceiro.setConcede_credito("N");
		}
		if (responsavelFinanceiro.getCredito_educativo() == null) {
			responsavelFinanceiro.setCredito_educativo("N");
		}
		if (responsavelFinanceiro.getBol_unico_pessoa() == null) {
			responsavelFinanceiro.setBol_unico_pessoa("N");
		}
		if (responsavelFinanceiro.getAtivo() == null) {
			responsavelFinanceiro.setAtivo("S");
		}
		if (responsavelFinanceiro.getVer_inadimplencia() == null) {
			responsavelFinanceiro.setVer_inadimplencia("S");
		}
		if (responsavelFinanceiro.getDda() == null) {
			responsavelFinanceiro.setDda("N");
		}
		
		mapearResponsavelFinanceiroMapParaResponsavelFinanceiroTD(responsavelFinanceiro);
		// Altera responsável financeiro no banco
		Ly_resp_finan velho = servicoRespFinanDAO.obter(responsavelFinanceiro.getResp());
		servicoRespFinanDAO.alterar(velho, responsavelFinanceiro);
	}

	
	@Override
	@Transactional
	public void alterarResponsavelFinanceiroEntidade(Ly_resp_finan respFinan) {
		Validacoes.validarObjetoNuloOuVazio(respFinan, "aonline.infoPessoais.responsavelFinanceiro.alteracao.dados.nao.informados");

		// Verifica se o responsável existe
		Validacoes.validarCampoObrigatorio(respFinan.getResp(), "Código do Responsável Financeiro");
		Ly_resp_finan responsavelFinanceiro = (Ly_resp_finan) repositorio.buscarPorId(respFinan.getResp(), Ly_resp_finan.class);
		Validacoes.validarObjetoNuloOuVazio(responsavelFinanceiro, "validacoes.responsavelFinanceiro.nao.existe",	new Object[]{respFinan.getResp()});
		repositorio.detatch(responsavelFinanceiro);
		responsavelFinanceiro = respFinan;

		// Defaults are filled on the caller's entity in the same way as on insert.
		if (responsavelFinanceiro.getBoleto_unico() == null) {
			responsavelFinanceiro.setBoleto_unico("N");
		}
		if (responsavelFinanceiro.getApenas_faturamento() == null) {
			responsavelFinanceiro.setApenas_faturamento("N");
		}
		if (responsavelFinanceiro.getConcede_credito() == null) {
			responsavelFinanceiro.setConcede_credito("N");
		}
		if (responsavelFinanceiro.getCredito_educativo() == null) {
			responsavelFinanceiro.setCredito_educativo("N");
		}
		if (responsavelFinanceiro.getBol_unico_pessoa() == null) {
			responsavelFinanceiro.setBol_unico_pessoa("N");
		}
		if (responsavelFinanceiro.getAtivo() == null) {
			responsavelFinanceiro.setAtivo("S");
		}
		if (responsavelFinanceiro.getVer_inadimplencia() == null) {
			responsavelFinanceiro.setVer_inadimplencia("S");
		}
		if (responsavelFinanceiro.getDda() == null) {
			responsavelFinanceiro.setDda("N");
		}
		// Altera responsável financeiro no banco
		Ly_resp_finan velho = servicoRespFinanDAO.obter(responsavelFinanceiro
				.getResp());
		servicoRespFinanDAO.alterar(velho, responsavelFinanceiro);
	}
	
	/**
	 * Serviço de remoção de responsável financeiro.
	 * 
	 * @param codResponsavelFinanceiro código do responsável financeiro a ser
	 *                                 removido
	 */
	@Override
	@Transactional
	public void removerResponsavelFinanceiro(String codResponsavelFinanceiro) {
		// O responsável deve existir
		Validacoes.validarCampoObrigatorio(codResponsavelFinanceiro, "Código do Responsável Financeiro");
		Ly_resp_finan responsavelFinanceiro = (Ly_resp_finan) repositorio.buscarPorId(codResponsavelFinanceiro, Ly_resp_finan.class);
		// A missing code or an unknown responsável is rejected before removal.
		Validacoes.validarObjetoNuloOuVazio(responsavelFinanceiro, "validacoes.responsavelFinanceiro.nao.existe",new Object[]{codResponsavelFinanceiro});
		// Remove
		servicoRespFinanDAO.remover(responsavelFinanceiro);
	}

	/**
	 * <p>
	 * Serviço de listagem de responsável(eis) financeiro(s), pode-se filtrar
	 * pelo seu código, título, CPF, CNPJ e pessoa. Os filtros podem ser
	 * combinados. Se todos forem nulos ou vazios
	 * então não filtra, retorna todos os responsáveis financeiros.
	 * </p>
	 * 
	 * @param resp                código do responsável financeiro a ser listado
	 * @param titular             nome do responsável financeiro a ser listado
	 * @param cpf                 CPF do responsável financeiro a ser listado
	 * @param cnpj                CNPJ do responsável financeiro a ser listado
	 * @param codPessoa 		  código da pessoa do responsável a ser listado
	 * @param codRespComLike	  se true, filtra pelo código do responsável se estiver contido em algum resp dentro da lista
	 * @param queryAttributes     atributos da query para paginação e ordenação
	 * @return o(s) responsável(eis) financeiro(s) encontrado(s) (ou a
	 *         página contendo estes resultados se for passado o atributo de
	 *         paginação &lt;&lt;QueryAttributes&gt;&gt; no parâmetro de
	 *         entrada)
	 */
	@Override
	public List<Ly_resp_finan> listarResponsavelFinanceiro(String resp, String titular, String cpf, String cnpj, Long codPessoa, boolean codRespComLike, QueryAttributes queryAttributes) {
		// WHERE 1 = 1 lets every optional filter below start with AND.
		StringBuilder consulta = new StringBuilder("SELECT * from ly_resp_finan rf WHERE 1 = 1 ");
		Map<String, Object> pars = new HashMap<String, Object>();

		// Filtro por titular
		if (!Validacoes.ehNullOuVazio(titular)) {
			consulta.append(" AND rf.titular like :titular ");
			// Contains match: titular "abc" matches any name with "abc" inside.
			pars.put("titular", titular == null ? null : "%" + titular + "%");
		}

		// Filtro por CPF
		if (!Validacoes.ehNullOuVazio(cpf)) {
			consulta.append(" AND rf.cpf_titular like :cpf ");
			pars.put("cpf", cpf == null ? null : "%" + cpf + "%");
		}

		// Filtro por CNPJ
		if (!Validacoes.ehNullOuVazio(cnpj)) {
			consulta.append(" AND rf.cgc_titular like :cnpj ");
			pars.put("cnpj", cnpj == null ? null : "%" + cnpj + "%");
		}
		
		// Filtro por Pessoa
		if (!Validacoes.ehNullOuVazio(codPessoa)) {
			consulta.append(" AND rf.pessoa = :codPessoa ");
			pars.put("codPessoa", codPessoa);
		}

		// Filtro por código do responsável
		if (!Validacoes.ehNullOuVazio(resp)) {
			// With codRespComLike a partial code matches: 12 finds 12, 112 and 1205.
			if(codRespComLike){
				consulta.append(" AND rf.resp like :resp ");
				pars.put("resp", "%"+resp+"%");
			}else{
				consulta.append(" AND rf.resp = :resp ");
				pars.put("resp", resp);
			}
		}

		// Lista
		return repositorio.buscarSQLDTO(consulta.toString(), pars, Ly_resp_finan.class, queryAttributes);
	}

	/**
	 * <p>
	 * Serviço de listagem de responsável(eis) financeiro(s), pode-se filtrar
	 * pelo seu código, título, CPF, CNPJ, pessoa e aluno. Os filtros podem ser
	 * combinados. Se todos forem nulos ou vazios
	 * então não filtra, retorna todos os responsáveis financeiros.
	 * </p>
	 * 
	 * @param codResponsavelFinanceiro código do responsável financeiro a ser listado
	 * @param titular             nome do responsável financeiro a ser listado
	 * @param cpf                 CPF do responsável financeiro a ser listado
	 * @param cnpj                CNPJ do responsável financeiro a ser listado
	 * @param codPessoa 		  código da pessoa do responsável a ser listado
	 * @param queryAttributes     atributos da query para paginação e ordenação
	 * @param codRespComLike	  se true, filtra pelo código do responsável usando like
	 * @param codAluno              Código do Aluno (opcional)
	 * @param codAlunoDivida	  campo de chamada da aba Dívida que retorna somente responsáveis que tenha dívidas com o aluno informado. 
	 * @return o(s) responsável(eis) financeiro(s) encontrado(s) seus dados transformados em um formato de {@link DataMap} 
	 * (ou a página contendo estes resultados se for passado o atributo de
	 *         paginação &lt;&lt;QueryAttributes&gt;&gt; no parâmetro de
	 *         entrada)
	 */
	@Override
	public List<DataMap> listarResponsaveisFinanceiros(String codResponsavelFinanceiro, String titular, String cpf, String cnpj, Long codPessoa, QueryAttributes queryAttributes, boolean codRespComLike,  String codAluno, String codAlunoDivida) {
		// DISTINCT is needed because the left join to LY_PLANO_PGTO_PERIODO yields one row per
		// plan. That join serves only the codAluno filter, which limits results to responsáveis
		// with a plan for that aluno.
		StringBuilder consulta = new StringBuilder("SELECT distinct " +
			 " rf.resp as codResponsavelFinanceiro, "+
			 "   rf.empresa as empresa, "+
			 "   rf.pessoa as codPessoa, "+
			 "   P.PASSAPORTE as passaporte, "+
			 "  P.FONE as numeroCompleto,"+
			 "   rf.banco as banco, "+
			 "   rf.agencia as agencia, "+
			 "   rf.CONTA_BANCO as contaBanco, "+
			 "   rf.titular as titular, "+
			 "   rf.CPF_TITULAR as cpfTitular, "+
			 "   rf.CGC_TITULAR as cnpjTitular, "+
			 "   rf.DTINI_DEB_AUTO as dataInicioDebitoAutomatico, "+
			 "   rf.DTFIM_DEB_AUTO as dataFimDebitoAutomatico, "+
			 "   rf.ENDERECO as logradouro, "+
			 "   rf.END_NUM as numero, "+
			 "   rf.END_COMPL as complemento, "+
			 "   rf.BAIRRO as bairro, "+
			 "   rf.END_MUNICIPIO  as codMunicipio, "+
			 "   rf.CEP as cep, "+
			 "   rf.E_MAIL as email, "+
			 "   rf.OBS as observacao, "+
			 "   rf.operacao as operacao, "+
			 "   rf.DV_AGENCIA as digitoVerificadorAgencia, "+
			 "   rf.DV_CONTA as digitoVerificadorConta, "+
			 "   rf.DV_AGENCIA_CONTA as digitoVerificadorAgenciaConta, "+
			 "   rf.BOLETO_UNICO as boletoUnico, "+
			 "   rf.APENAS_FATURAMENTO as apenasFaturamento, "+
			 "   rf.CONCEDE_CREDITO as concedeCredito, "+
			 "   rf.ccm as ccm, "+
			 "   rf.CREDITO_EDUCATIVO as creditoEducativo, "+
			 "   rf.BOL_UNICO_PESSOA as boletoUnicoPessoa, "+
			 "   rf.ativo as ativo, "+
			 "   rf.VER_INADIMPLENCIA as verificaInadimplencia, "+
			 "  rf.dda as dda "+
			 "   FROM LY_RESP_FINAN rf "+
			 "  LEFT JOIN LY_PLANO_PGTO_PERIODO ppp on ppp.RESP = rf.RESP "+
			 " left JOIN LY_PESSOA P ON RF.PESSOA = P.PESSOA "+
			 " WHERE 1 = 1 ");
		Map<String, Object> pars = new HashMap<String, Object>();

		// Filtro por titular
		if (!Validacoes.ehNullOuVazio(titular)) {
			consulta.append(" AND rf.titular like :titular ");
			pars.put("titular", titular == null ? null : "%" + titular + "%");
		}

		// Filtro por CPF
		if (!Validacoes.ehNullOuVazio(cpf)) {
			consulta.append(" AND rf.CPF_TITULAR like :cpf ");
			pars.put("cpf", cpf == null ? null : "%" + cpf + "%");
		}

		// Filtro por CNPJ
		if (!Validacoes.ehNullOuVazio(cnpj)) {
			consulta.append(" AND rf.CGC_TITULAR like :cnpj ");
			pars.put("cnpj", cnpj == null ? null : "%" + cnpj + "%");
		}
		
		// Filtro por Pessoa
		if (!Validacoes.ehNullOuVazio(codPessoa)) {
			consulta.append(" AND rf.pessoa = :codPessoa ");
			pars.put("codPessoa", codPessoa);
		}

		// Filtro por código do responsável
		if (!Validacoes.ehNullOuVazio(codResponsavelFinanceiro)) {
			if(codRespComLike){
				consulta.append(" AND rf.resp like :codResponsavelFinanceiro ");
				pars.put("codResponsavelFinanceiro", "%" + codResponsavelFinanceiro +"%");
			}else{
				consulta.append(" AND rf.resp = :codResponsavelFinanceiro ");
				pars.put("codResponsavelFinanceiro", codResponsavelFinanceiro);
			}
		}
		
		// Filtro por Código do Aluno
		if (!Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND ppp.ALUNO = :codAluno ");
			pars.put("codAluno", codAluno);
		}
		
		// Filtro por Código do Aluno devedor
		if (!Validacoes.ehNullOuVazio(codAlunoDivida)) {
			// EXISTS keeps one row per responsável, however many cobranças the aluno has with it.
			consulta.append(" AND EXISTS (SELECT 1 FROM ly_cobranca c WHERE rf.resp = c.resp AND c.aluno = :codAlunoDivida) ");
			pars.put("codAlunoDivida", codAlunoDivida);
		}

		// Lista
		return repositorio.buscarSqlMap(consulta.toString(), pars, queryAttributes);
	}
	
	/**
	 * <p>
	 * Serviço de listagem de responsáveis financeiros de um aluno em um período. 
	 * Pode-se passar o código do aluno e do responsável ou apenas o código do aluno. É importante que mesmo se usar 
	 * o código do aluno e do respnosáel, os demais atributos sejam setados de forma consistent com o aluno. Por exemplo, o ano e o período da pesquisa 
	 * devem ser condizentes com o ano e período do plano de pagamento do aluno. Os demais filtros são: ano e período.
	 * Não é obrigatório passar nenhum dos atributos deste
	 * método.
	 * </p>
	 * 
	 * @param codAluno Código do aluno
	 * @param codResponsavel código do responsável financeiro
	 * @param ano   ano do período
	 * @param periodo     período
	 * @param dataInicio não utilizada no filtro
	 * @param dataFim não utilizada no filtro
	 * @return o(s) responsável(eis) financeiro(s) encontrado(s) seus dados transformados em um formato de {@link DataMap}
	 */
	@Override
	public List<DataMap> listarResponsaveisFinanceiros(String codAluno, String codResponsavel, Short ano, Byte periodo, Date dataInicio, Date dataFim) {
		return listarCodigoNomeResponsaveisFinanceiros(codAluno, codResponsavel, ano, periodo, dataInicio, dataFim, TipoAplicacao.secretaria);
	}	

	@Override
	public List<DataMap> listarResponsaveisFinanceiros(String codAluno, Short ano, Byte periodo) {
		// aluno and ano are required here, while the other overload accepts any combination of
		// filters.
		Validacoes.validarCampoObrigatorio(codAluno, "código do aluno");
		Validacoes.validarCampoObrigatorio(ano, "ano");
		return listarCodigoNomeResponsaveisFinanceiros(codAluno, null, ano, periodo, null, null, TipoAplicacao.aonline);
	}

	/**
	 * Lista código e nome dos responsáveis financeiros pelos planos de pagamento
	 * filtrando por aluno, responsável, ano e período.
	 */
	private List<DataMap> listarCodigoNomeResponsaveisFinanceiros(String codAluno, String codResponsavel, Short ano, Byte periodo, Date dataInicio, Date dataFim, TipoAplicacao tipo) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Tracks whether a condition was already written, so only the second and later ones are
		// preceded by AND.
		boolean jaTemRestricao = false;

		// Inner JOIN on the plans: a responsável with no payment plan is never listed, even with
		// no filters.
		StringBuilder jpql = new StringBuilder( " SELECT "
												+ "   r.titular as nomeResponsavelFinanceiro, "
												+ "   r.codResponsavelFinanceiro as codResponsavelFinanceiro "
												+ " FROM "
												+ "   ResponsavelFinanceiro r "
												+ "JOIN "
												+ "   r.planoPgtoPeriodosForResp pp "
												+ "LEFT JOIN "
												+ "   r.pessoa p ");
		// Existe alguma restrição
		if (!Validacoes.ehNullOuVazio(codAluno) || 
				!Validacoes.ehNullOuVazio(codResponsavel) || 
				ano != null || 
				periodo != null) {
			// WHERE is written only when at least one filter below adds a condition, so an
			// unfiltered query stays valid.
			jpql.append(" WHERE ");
		}

		// Filtro de aluno
		if (!Validacoes.ehNullOuVazio(codAluno)) {
			jpql.append(" pp.id.aluno = :codAluno ");
			params.put("codAluno", codAluno);
			jaTemRestricao = true;
		}

		// Filtro de responsável
		if (!Validacoes.ehNullOuVazio(codResponsavel)) {
			if (jaTemRestricao) {
				jpql.append(" AND ");
			}
			jpql.append(" pp.id.resp = :codResponsavel ");
			params.put("codResponsavel", codResponsavel);
			jaTemRestricao = true;
		}		
		
		// Ano
		if (ano != null) {
			if (jaTemRestricao) {
				jpql.append(" AND ");
			}
			jpql.append(" pp.id.ano = :ano ");
			params.put("ano", ano);
			jaTemRestricao = true;
		}

		// Período
		if (periodo != null) {
			if (jaTemRestricao) {
				jpql.append(" AND ");
			}
			jpql.append(" pp.id.periodo = :periodo ");
			params.put("periodo", periodo);
			jaTemRestricao = true;
		}

		// Pesquisa
		return repositorio.buscarJPQLMap(jpql.toString(), params);
	}
	
	/**
	 * <p>
	 * Serviço de listagem de todos os dados pessoais de um responsável 
	 * financeiro em um período. 
	 * </p>
	 * 
	 * @param codAluno Código do aluno
	 * @param ano   ano do período
	 * @param periodo     período
	 * @param codResponsavelFinanceiro código do responsável financeiro
	 * @return retorna um DataMap com todos os dados do responsável financeiro
	 */
	@Override
	public DataMap listarDadosPessoaisResponsavelFinanceiro(String codAluno, Short ano, Byte periodo, String codResponsavelFinanceiro) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		
		// caso o resp financeiro seja o próprio aluno, deve-se ir em ly_pessoa para pegar os dados
		if (Validacoes.ehNullOuVazio(codResponsavelFinanceiro)) {
			// A blank responsável code means the aluno is its own responsável. The aluno's Pessoa
			// is returned with the entity's own keys, not the ...ResponsavelFinanceiro aliases
			// used below.
			Long codPessoaAluno = servicoPessoa.obterPessoaAluno(codAluno);
			Pessoa pessoaDoAluno = (Pessoa) repositorio.buscarPorId(codPessoaAluno, Pessoa.class);
			return ConversorMapEntidade.entidadeParaMap(pessoaDoAluno);
		}
		
		
		// GERA HQL
		StringBuilder pesquisaRespFinanceiro = new StringBuilder(" SELECT "
																+ " r.codResponsavelFinanceiro as codResponsavelFinanceiro, "
																+ "        r.titular as titularResponsavelFinanceiro, "
																+ "        r.cpfTitular as cpfResponsavelFinanceiro, "
																+ "        r.endereco.logradouro as logradouroResponsavelFinanceiro, "
																+ "        r.endereco.numero as numeroEndResponsavelFinanceiro, "
																+ "        r.endereco.complemento as complementoResponsavelFinanceiro, "
																+ "        r.endereco.bairro as bairroResponsavelFinanceiro, "
																+ "        r.endereco.codMunicipio as codMunicipioResponsavelFinanceiro,  "
																+ "        r.endereco.cep as cepResponsavelFinanceiro "
																+ " FROM "
																+ "   Aluno a "
																+ " JOIN "
																+ "   a.planoPgtoPeriodos pp "
																+ " JOIN "
																+ "   pp.responsavelFinanceiroByResp r "
																+ " WHERE "
																+ "  a.codAluno = :codAluno "
																+ " AND "
																+ "   pp.id.ano = :ano "
																+ " AND "
																+ "   r.codResponsavelFinanceiro = :codResponsavelFinanceiro ");
		
		// MAPA DE PARÂMETROS
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		params.put("codResponsavelFinanceiro", codResponsavelFinanceiro);
		
		// Filtro de período
		if (periodo != null) {
			pesquisaRespFinanceiro.append("AND pp.id.periodo = :periodo ");
			params.put("periodo", periodo);
		}
		
		List<DataMap> responsaveisFinanceirosEncontrados = repositorio.buscarJPQLMap(pesquisaRespFinanceiro.toString(), params);
		// An empty result makes get(0) throw, so the caller must pass a responsável that has a
		// plan for this aluno and ano.
		DataMap dadosResponsvelFinanceiro = responsaveisFinanceirosEncontrados.get(0);

		// ATUALIZA COM DADOS PESSOA RESP FINANCEIRO
		
		Long codPessoaResponsavelFinanceiro = obterCodigoPessoaDoResponsavelFinanceiro(codAluno, ano, codResponsavelFinanceiro);
		if (codPessoaResponsavelFinanceiro != null) {
			Pessoa pessoaDoResponsavelFinanceiro = (Pessoa) repositorio.buscarPorId(codPessoaResponsavelFinanceiro, Pessoa.class);
			DataMap pessoaDoResponsavelFinanceiroMap = ConversorMapEntidade.entidadeParaMap(pessoaDoResponsavelFinanceiro);
			// Pessoa fields are laid over the query result, so on a shared key the pessoa's value
			// wins.
			dadosResponsvelFinanceiro.putAll(pessoaDoResponsavelFinanceiroMap);
		} else {
			String codMunicipioRespFinan = (String) dadosResponsvelFinanceiro.get("codMunicipioResponsavelFinanceiro");
			DataMap mapCidade = servicoMunicipio.nomeCidadeEstadoPorIdMunicipio(codMunicipioRespFinan);
			dadosResponsvelFinanceiro.put("nomeCidadeResidencial", mapCidade.get("cidade"));
			dadosResponsvelFinanceiro.put("nomeUfResidencial", mapCidade.get("uf"));
			
			// Stored under the key that ajustarDadosPessoa and the responsável conversion read for
			// the residential municipality.
			dadosResponsvelFinanceiro.put("enderecoResidencial.codMunicipio", codMunicipioRespFinan);
		}
		
		return dadosResponsvelFinanceiro;
	}
	
	/**
	 * <p>
	 * Serviço de atualização de dados completos do responsável financeiro, apenas dados usados pela view do RespFinan podem ser alterados.
	 * 
	 * Através deste serviço faz-se uma inserção ou atualização na PESSOA e RESP FINANCEIRO do aluno.
	 * </p>
	 * 
	 * @param codAluno        código do aluno
	 * @param ano             ano
	 * @param periodo         período
	 * @param mapPessoaRespFinan Deve ser uma entidade Ly_Pessoa do tipo DataMap, onde setaremos as informações para
	 * pessoa e depois para responsável financeiro.
	 * @param codRespFinan        Responsável financeiro a alterar os dados, ou null para incluir.
	 */
	@Override
	@Transactional
	public void atualizarDadosResponsavelFinanceiroAluno(String codAluno, Short ano, Byte periodo, 
														DataMap mapPessoaRespFinan, String codRespFinan) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		// periodo is required here, and efetivarPlanoPagamentoProcedure also rejects a missing
		// periodo on the new-responsável path.
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(mapPessoaRespFinan, "Dados responsável financeiro");
		
		Long codPessoaRespFinan = null;
		
		if(!Validacoes.ehNullOuVazio(codRespFinan)){
			
			if(!verificarExistenciaResponsavelFinanceiro(codRespFinan)){
				throw new LyceumException(MensagemLyceum.get("aonline.financeiro.responsavel.financeiro.responsavel.financeiro.nao.encontrado"));
			}
			
			// 1- obter cod pessoa a partir do resp financ
			codPessoaRespFinan = obterCodigoPessoaDoResponsavelFinanceiro(codRespFinan);

			// alterarDadosPessoa modifies the map it is given. Its pessoa key, now a Long, is what
			// links the responsável in the conversion that follows.
			if(codPessoaRespFinan != null){
				// 2- alterar pessoa
				alterarDadosPessoa(codPessoaRespFinan, mapPessoaRespFinan);
				// 3- alterar resp financ com nova pessoa id
				alterarResponsavelFinanceiro(converterMapAlteracaoPessoaParaMapResponsavelFinanceiro(codRespFinan, mapPessoaRespFinan));
			}
			// o resp financ n tem vínculo com pessoa
			else{
				// procurar pessoa por cpf e rg
				codPessoaRespFinan = obterCodigoPessoaPorRgECpf(mapPessoaRespFinan.getString("cpf"), mapPessoaRespFinan.getString("rg.numero"));
				if(codPessoaRespFinan != null){
					// Caso 1 - achou pessoa com cpf e rg informados
					// 2- alterar pessoa com mapa novo
					alterarDadosPessoa(codPessoaRespFinan, mapPessoaRespFinan);
					// 3- vincula pessoa ao resp financ
					mapPessoaRespFinan.put("pessoa", codPessoaRespFinan);
					alterarResponsavelFinanceiro(converterMapAlteracaoPessoaParaMapResponsavelFinanceiro(codRespFinan, mapPessoaRespFinan));
				}else{
					// Caso 2 - CPF/RG não existe no banco, deve-se cadastrar nova pessoa
					codPessoaRespFinan = servicoPessoa.cadastrarPessoa(mapPessoaRespFinan);
					// 3- vincula a nova pessoa ao resp financ
					mapPessoaRespFinan.put("pessoa", codPessoaRespFinan);
					alterarResponsavelFinanceiro(converterMapAlteracaoPessoaParaMapResponsavelFinanceiro(codRespFinan, mapPessoaRespFinan));
				}
			}			
		}else{
			
			// NOVO RESPONSÁVEL FINANCEIRO
			
			// procurar pessoa por cpf e rg
			codPessoaRespFinan = obterCodigoPessoaPorRgECpf(mapPessoaRespFinan.getString("cpf"), mapPessoaRespFinan.getString("rg.numero"));
			// An existing pessoa with the same CPF and RG number is updated with the screen data
			// instead of being duplicated.
			if(codPessoaRespFinan != null){
				alterarDadosPessoa(codPessoaRespFinan, mapPessoaRespFinan);
			}else{
				// 2- cadastrar pessoa
				codPessoaRespFinan = servicoPessoa.cadastrarPessoa(mapPessoaRespFinan);	
			}
			// 3- preenche pessoa dentro de mapa para dizer ao AOL quem é responsável a ser inserido
			mapPessoaRespFinan.put("pessoa", codPessoaRespFinan);
			// aluno, ano and periodo travel inside the map because inserirResponsavelFinanceiroAOL
			// reads them back from it to build the payment plan.
			mapPessoaRespFinan.put("aluno", codAluno);
			mapPessoaRespFinan.put("ano", ano);
			mapPessoaRespFinan.put("periodo", periodo);
			
			// 4- insere responsável financeiro e plano de pagamento
			inserirResponsavelFinanceiroAOL(mapPessoaRespFinan);
		}	
	}
	
	/**
	 * Verificar existência de responsável financeiro. Método privado apenas para esta classe.
	 * 
	 * @param codRespFinan  a ser procurado id no banco 
	 * @return true se já existe, caso contrário return false.
	 */
	private boolean verificarExistenciaResponsavelFinanceiro(String codRespFinan) {
		// A blank code is reported as missing without querying.
		if(Validacoes.ehNullOuVazio(codRespFinan)){
			return false;
		}		
		return repositorio.existeId(codRespFinan, Ly_resp_finan.class);
	}
	
	/**
	 * String.valueOf turns a null flag into the text "null"; callers fill the flags with defaults
	 * first.
	 */
	private ResponsavelFinanceiroTD mapearResponsavelFinanceiroMapParaResponsavelFinanceiroTD(Ly_resp_finan responsavelFinanceiro) {
		
		ResponsavelFinanceiroTD responsavelFinanceiroTD = new ResponsavelFinanceiroTD();
		
		responsavelFinanceiroTD.setAgencia(responsavelFinanceiro.getAgencia());
		responsavelFinanceiroTD.setApenasFaturamento(String.valueOf(responsavelFinanceiro.getApenas_faturamento()));
		responsavelFinanceiroTD.setAtivo(String.valueOf(responsavelFinanceiro.getAtivo()));
		responsavelFinanceiroTD.setBairro(responsavelFinanceiro.getBairro());
		responsavelFinanceiroTD.setBanco(responsavelFinanceiro.getBanco() == null ? null : new BigDecimal(responsavelFinanceiro.getBanco().shortValue()));
		responsavelFinanceiroTD.setBoletoUnicoPessoa(String.valueOf(responsavelFinanceiro.getBol_unico_pessoa()));
		responsavelFinanceiroTD.setBoletoUnico(String.valueOf(responsavelFinanceiro.getBoleto_unico()));
		responsavelFinanceiroTD.setCcm(responsavelFinanceiro.getCcm());
		responsavelFinanceiroTD.setCep(responsavelFinanceiro.getCep());
		responsavelFinanceiroTD.setCnpjTitular(responsavelFinanceiro.getCgc_titular());
		responsavelFinanceiroTD.setConcedeCredito(String.valueOf(responsavelFinanceiro.getConcede_credito()));
		responsavelFinanceiroTD.setContaBanco(responsavelFinanceiro.getConta_banco());
		responsavelFinanceiroTD.setCpfTitular(responsavelFinanceiro.getCpf_titular());
		responsavelFinanceiroTD.setCreditoEducativo(String.valueOf(responsavelFinanceiro.getCredito_educativo()));
		responsavelFinanceiroTD.setDda(String.valueOf(responsavelFinanceiro.getDda()));
		responsavelFinanceiroTD.setDataFimDebitoAutomatico(responsavelFinanceiro.getDtfim_deb_auto());
		responsavelFinanceiroTD.setDataInicioDebitoAutomatico(responsavelFinanceiro.getDtini_deb_auto());
		responsavelFinanceiroTD.setDigitoVerificadorAgencia(responsavelFinanceiro.getDv_agencia());
		responsavelFinanceiroTD.setDigitoVerificadorAgenciaConta(responsavelFinanceiro.getDv_agencia_conta());
		responsavelFinanceiroTD.setDigitoVerificadorConta(responsavelFinanceiro.getDv_conta());
		responsavelFinanceiroTD.setEmpresa(responsavelFinanceiro.getEmpresa());
		responsavelFinanceiroTD.setComplemento(responsavelFinanceiro.getEnd_compl());
		responsavelFinanceiroTD.setCodMunicipio(responsavelFinanceiro.getEnd_municipio());
		responsavelFinanceiroTD.setNumero(responsavelFinanceiro.getEnd_num());
		responsavelFinanceiroTD.setLogradouro(responsavelFinanceiro.getEndereco());
		responsavelFinanceiroTD.setObservacao(responsavelFinanceiro.getObs());
		responsavelFinanceiroTD.setOperacao(responsavelFinanceiro.getOperacao() == null ? null : new BigDecimal(responsavelFinanceiro.getOperacao().shortValue()));
		responsavelFinanceiroTD.setPessoa(responsavelFinanceiro.getPessoa() == null ? null : new BigDecimal(responsavelFinanceiro.getPessoa().longValue()));
		responsavelFinanceiroTD.setCodResponsavelFinanceiro(responsavelFinanceiro.getResp());
		responsavelFinanceiroTD.setTitular(responsavelFinanceiro.getTitular());
		responsavelFinanceiroTD.setVerificaInadimplencia(String.valueOf(responsavelFinanceiro.getVer_inadimplencia()));
		responsavelFinanceiroTD.setE_mail(responsavelFinanceiro.getE_mail());
				
		return responsavelFinanceiroTD;
	}

	/**
	 * Gera o próximo código do responsável financeiro. Retorna um BigDecimal do
	 * próximo código possível para código de responsável financeiro
	 * 
	 * @return o próximo código possível para código de responsável financeiro
	 */
	private BigDecimal gerarCodigoResponsavelFinanceiro() {
		// The next code is the highest purely numeric resp plus one, compared as numbers, not
		// text. With codes "9", "10" and "ABC" the result is 11. On an empty table isnull turns
		// the maximum into 0, so the result is 1.
		BigDecimal codResponsavelFinanceiro = null;
		String consulta = "SELECT isnull (MAX(dbo.to_number(rf.RESP)), 0) AS NUM_RESP "
						+ " FROM LY_RESP_FINAN rf WHERE dbo.is_numeric(rf.RESP) = 1";

		DataMap retorno = repositorio.buscaResultadoUnicoSql(consulta);
		codResponsavelFinanceiro = retorno.getBigDecimal("NUM_RESP");
		return codResponsavelFinanceiro.add(BigDecimal.ONE);
	}

	/** Por padrão, quando é um aluno o responsável, os dados de dadosPessoaisAluno esta em português. Dados precisam ser transformados
	 * para o mesmo tipo de informação de um responsável, ou seja, o mesmo padrão do tipo DataMap {@code <}RespFinan{@code >}*/
	private void formataDadosParaExibirAlunoSemRespFinan(DataMap dadosPessoaisAluno) {
		dadosPessoaisAluno.put("titularResponsavelFinanceiro", dadosPessoaisAluno.get("nome_compl"));
		dadosPessoaisAluno.put("logradouroResponsavelFinanceiro", dadosPessoaisAluno.get("endereco"));
		dadosPessoaisAluno.put("numeroEndResponsavelFinanceiro", dadosPessoaisAluno.get("end_num"));
		dadosPessoaisAluno.put("complementoResponsavelFinanceiro", dadosPessoaisAluno.get("end_compl"));
		dadosPessoaisAluno.put("bairroResponsavelFinanceiro", dadosPessoaisAluno.get("bairro"));
		dadosPessoaisAluno.put("cepResponsavelFinanceiro", dadosPessoaisAluno.get("cep"));
		dadosPessoaisAluno.put("cpfResponsavelFinanceiro", dadosPessoaisAluno.get("cpf"));
	}	
	
	/**
	 * Normalises screen values in place: pessoa becomes a Long, nomeSexo becomes a SexoEnum under
	 * sexo, and autorizaEmailTela becomes a boolean under autorizaEnvioEmail.
	 */
	public void formataDadosPessoaTela(DataMap pessoa){
		//formata pessoa para Long, autorizaEnvioEmail para boolean e sexo para SexoEnum
		if( pessoa.get("pessoa") instanceof Integer){
			pessoa.put("pessoa", Long.valueOf(pessoa.get("pessoa").toString()));
		}else if(pessoa.get("pessoa") != null){
			// A non-numeric String here throws NumberFormatException; a Long is left as it is.
			pessoa.put("pessoa", Long.valueOf((String) pessoa.get("pessoa")));
		}
		
		//atualiza sexo
		if(pessoa.get("nomeSexo") != null){
			// valueOf needs the exact constant name and throws IllegalArgumentException otherwise.
			SexoEnum s = SexoEnum.valueOf((String) pessoa.get("nomeSexo"));
			pessoa.put("sexo", s);
		}
		
		//Atualiza boolean EnvioEmail
		String autorizaEnvioString = (String) pessoa.get("autorizaEmailTela");
		boolean autorizaEnvio = false;
		if(autorizaEnvioString != null){
			// Only sim or s, in any case, authorise. Anything else, including a missing value,
			// writes false.
			if(autorizaEnvioString.equalsIgnoreCase("sim") || autorizaEnvioString.equalsIgnoreCase("s")){
				autorizaEnvio = true;
			}
		}
		pessoa.put("autorizaEnvioEmail", autorizaEnvio);
	}
	
	@Transactional
	private Ly_pessoa ajustarDadosPessoa(DataMap dadosGerais){
	    Ly_pessoa pessoa = new Ly_pessoa();
	    
	    pessoa.setPessoa(dadosGerais.getLong("pessoa"));
	    pessoa.setNome_compl(dadosGerais.getString("nomeCompleto"));
	    pessoa.setNome_abrev(dadosGerais.getString("nomeAbreviado"));
	    pessoa.setNome_social(dadosGerais.getString("preNomeSocial"));
	    pessoa.setEst_civil(dadosGerais.getString("estadoCivil"));
	    pessoa.setDt_nasc(dadosGerais.getDate("dataNascimento"));
	    pessoa.setPais_nasc(dadosGerais.getString("paisNascimento"));
	    pessoa.setNacionalidade(dadosGerais.getString("nacionalidade"));
	    pessoa.setMunicipio_nasc(dadosGerais.getString("codMunicipioNascimento"));

		// Any non-blank sex other than Masculino is stored as F; a blank one leaves sexo null.
		if(!Validacoes.ehNullOuVazio(dadosGerais.getString("nomeSexo"))){
			if(dadosGerais.getString("nomeSexo").equalsIgnoreCase("Masculino")){
				pessoa.setSexo("M");
			}else{
				pessoa.setSexo("F");
			}
		}
	    pessoa.setEndereco(dadosGerais.getString("enderecoResidencial.logradouro"));
	    pessoa.setEnd_municipio(dadosGerais.getString("enderecoResidencial.codMunicipio"));
	    pessoa.setEnd_num(dadosGerais.getString("enderecoResidencial.numero"));
	    pessoa.setCep(dadosGerais.getString("enderecoResidencial.cep"));
	    pessoa.setEnd_compl(dadosGerais.getString("enderecoResidencial.complemento"));
	    pessoa.setBairro(dadosGerais.getString("enderecoResidencial.bairro"));
	    pessoa.setEnd_pais(dadosGerais.getString("enderecoResidencial.pais"));
	    pessoa.setFone(dadosGerais.getString("telefoneResidencial.numeroCompleto"));
	    pessoa.setCelular(dadosGerais.getString("celular.numeroCompleto"));
	    pessoa.setFax_res(dadosGerais.getString("fax.numeroCompleto"));
	    pessoa.setFone_recados(dadosGerais.getString("telefoneRecados.numeroCompleto"));
	    pessoa.setEnd_correto(dadosGerais.getString("enderecoCorreto"));
	    pessoa.setRg_num(dadosGerais.getString("rg.numero"));
	    pessoa.setRg_emissor(dadosGerais.getString("rg.emissor"));
	    pessoa.setRg_dtexp(dadosGerais.getDate("rg.dataExpedicao"));
	    pessoa.setCpf(dadosGerais.getString("cpf"));
	    pessoa.setPassaporte(dadosGerais.getString("passaporte"));
	    pessoa.setCprof_num(dadosGerais.getString("carteiraProfissional.numero"));
	    pessoa.setCprof_serie(dadosGerais.getString("carteiraProfissional.serie"));
	    pessoa.setCprof_dtexp(dadosGerais.getDate("carteiraProfissional.dataExpedicao"));
	    pessoa.setCprof_uf(dadosGerais.getString("carteiraProfissional.uf"));
	    pessoa.setTeleitor_num(dadosGerais.getString("tituloEleitoral.numero"));
	    pessoa.setTeleitor_zona(dadosGerais.getString("tituloEleitoral.zona"));
	    pessoa.setTeleitor_secao(dadosGerais.getString("tituloEleitoral.secao"));
	    pessoa.setTeleitor_dtexp(dadosGerais.getDate("tituloEleitoral.expedicao"));
	    pessoa.setTeleitor_mun(dadosGerais.getString("tituloEleitoral.municipio"));
	    pessoa.setCert_nasc_num(dadosGerais.getString("certidaoNascimento.numero"));
	    pessoa.setCert_nasc_folha(dadosGerais.getString("certidaoNascimento.folha"));
	    pessoa.setCert_nasc_livro(dadosGerais.getString("certidaoNascimento.livro"));
	    pessoa.setCert_nasc_cartorio_exped(dadosGerais.getString("certidaoNascimento.cartorioExpeditor"));
	    pessoa.setCert_nasc_emissao(dadosGerais.getDate("certidaoNascimento.emissao"));
	    pessoa.setCert_nasc_cartorio_uf(dadosGerais.getString("certidaoNascimento.cartorioUf"));
	    pessoa.setAlist_num(dadosGerais.getString("alistamentoMilitar.numero"));
	    pessoa.setAlist_serie(dadosGerais.getString("alistamentoMilitar.serie"));
	    pessoa.setAlist_rm(dadosGerais.getString("alistamentoMilitar.rm"));
	    pessoa.setAlist_csm(dadosGerais.getString("alistamentoMilitar.csm"));
	    pessoa.setAlist_dtexp(dadosGerais.getDate("alistamentoMilitar.dataExpedicao"));
	    pessoa.setCr_num(dadosGerais.getString("certificadoReservista.numero"));
	    pessoa.setCr_serie(dadosGerais.getString("certificadoReservista.serie"));
	    pessoa.setCr_cat(dadosGerais.getString("certificadoReservista.categoria"));
	    pessoa.setCr_csm(dadosGerais.getString("certificadoReservista.csm"));
	    pessoa.setCr_rm(dadosGerais.getString("certificadoReservista.rm"));
	    pessoa.setCr_dtexp(dadosGerais.getDate("certificadoReservista.expedicao"));
	    pessoa.setProfissao(dadosGerais.getString("profissao"));
	    pessoa.setCargo(dadosGerais.getString("cargo"));
	    pessoa.setEspecializacao(dadosGerais.getString("especializacao"));
	    pessoa.setConselho_regional(dadosGerais.getString("conselhoRegional"));
	    pessoa.setNome_empresa(dadosGerais.getString("nomeEmpresa"));
	    pessoa.setArea_prof(dadosGerais.getString("areaProfissional"));
	    pessoa.setDepto_com(dadosGerais.getString("deptoCom"));
	    pessoa.setEndcom_pais(dadosGerais.getString("enderecoComercial.pais"));
	    pessoa.setEndcom_municipio(dadosGerais.getString("enderecoComercial.codMunicipio"));
	    pessoa.setEndcom_cep(dadosGerais.getString("enderecoComercial.cep"));
	    pessoa.setEndcom(dadosGerais.getString("enderecoComercial.logradouro"));
	    pessoa.setEndcom_num(dadosGerais.getString("enderecoComercial.numero"));
	    pessoa.setEndcom_compl(dadosGerais.getString("enderecoComercial.complemento"));
	    pessoa.setEndcom_bairro(dadosGerais.getString("enderecoComercial.bairro"));
	    pessoa.setE_mail_com(dadosGerais.getString("emailComercial"));
	    pessoa.setFone_com(dadosGerais.getString("telefoneComercial.numeroCompleto"));
	    pessoa.setFax(dadosGerais.getString("fax.numeroCompleto"));
	    pessoa.setObs_fax(dadosGerais.getString("fax.observacao"));
	    pessoa.setMailbox(dadosGerais.getString("emailInterno"));
	    pessoa.setE_mail(dadosGerais.getString("emailExterno"));
	    pessoa.setPermite_usar_imagem(dadosGerais.getString("permiteUsarImagem"));
	    pessoa.setWinusuario(dadosGerais.getString("usuarioWindows"));
	    pessoa.setConselho_regional(dadosGerais.getString("conselhoRegional"));
	    pessoa.setDt_falecimento(dadosGerais.getDate("dataFalecimento"));
	    pessoa.setNecessidade_especial(dadosGerais.getString("necessidadeEspecial"));
	    pessoa.setEtnia(dadosGerais.getString("etnia"));
	    pessoa.setObs(dadosGerais.getString("observacao"));
	    pessoa.setRenda_mensal(dadosGerais.getBigDecimal("rendaMensal"));
	    pessoa.setCor_raca(dadosGerais.getString("corRaca"));
	    pessoa.setNr_regua(dadosGerais.getString("codigoUnico"));
	    pessoa.setCredo(dadosGerais.getString("credo"));
	    pessoa.setDdd_fone(dadosGerais.getString("dddFone"));
	    pessoa.setDdd_fone_celular(dadosGerais.getString("dddFoneCelular"));
	    pessoa.setDdd_fone_comercial(dadosGerais.getString("dddFoneComercial"));
	    
	    return pessoa;
	}

	private void alterarDadosPessoa(Long codPessoa, DataMap mapPessoa) {
		String pessoa = Long.toString(codPessoa);
		// The code goes in as a String: formataDadosPessoaTela turns a String or Integer pessoa
		// into a Long. The caller's map keeps this key, and
		// converterMapAlteracaoPessoaParaMapResponsavelFinanceiro later reads it.
		mapPessoa.put("pessoa", pessoa);
		formataDadosPessoaTela(mapPessoa);
		// The stored pessoa is read before the new state is built, and both go to
		// alterarPessoaDAO.
		Ly_pessoa pessoaVelha = pessoaON.obterLyPessoa(mapPessoa.getLong("pessoa"));
		Ly_pessoa pessoaNova = ajustarDadosPessoa(mapPessoa);
		pessoaON.alterarPessoaDAO(pessoaVelha, pessoaNova);
	}
	
	/**
	 * Método foi utilizado o próprio DataMap sem conversão para resp financ para favorecer as semelhanças destes atributos.
	 * 
	 * @param codResponsavelFinanceiro código do responsável financeiro 
	 * @param mapPessoa              Dados para alterar
	 * @return mapa com os dados do responsável financeiro
	 */
	private DataMap converterMapAlteracaoPessoaParaMapResponsavelFinanceiro(String codResponsavelFinanceiro, DataMap mapPessoa) {
		Validacoes.validarCampoObrigatorio(codResponsavelFinanceiro, "Código do responsável financeiro");
		DataMap respFinan = new DataMap();
		// With mapPessoa null the map has no resp, so alterarResponsavelFinanceiro rejects it.
		if (mapPessoa != null) {
			// Only these keys are produced. Blank ones are dropped again by
			// alterarResponsavelFinanceiro before the merge.
			respFinan.put("resp", codResponsavelFinanceiro);
			respFinan.put("titular", mapPessoa.getString("nomeCompleto"));
			respFinan.put("cpf_titular", mapPessoa.getString("cpf"));
			respFinan.put("endereco", mapPessoa.getString("enderecoResidencial.logradouro"));
			respFinan.put("end_num", mapPessoa.getString("enderecoResidencial.numero"));
			respFinan.put("bairro", mapPessoa.getString("enderecoResidencial.bairro"));
			respFinan.put("cep", mapPessoa.getString("enderecoResidencial.cep"));
			respFinan.put("end_municipio", mapPessoa.getString("enderecoResidencial.codMunicipio"));
			// obs.: telefone ainda não é modificado
			respFinan.put("pessoa", mapPessoa.getLong("pessoa"));
		}
		return respFinan;
	}

	/**
	 * Inserir resposável financeiro no banco utilizando como parâmetros os dados passados pela tela.
	 * 
	 * @param mapPessoaRespFinan um mapa contendo os dados necessários para gerar um responsável financeiro.
	 * Utiliza os dados da pessoa para suprir as necessidades do respFinan 
	 * @return código resp financeiro
	 */
	private String inserirResponsavelFinanceiroAOL(DataMap mapPessoaRespFinan) {
		String codRespFinan, codAluno;
		Short ano;
		Byte periodo;
		
		if (mapPessoaRespFinan == null) {
			mapPessoaRespFinan = new DataMap();
		}
		
		// 1- obter se já existe cod responsável
		codRespFinan =  mapPessoaRespFinan.get("cpf") != null ? obterCodResponsavelFinanceiroPorCpf(mapPessoaRespFinan.getString("cpf")) : null;
		
		// 2- cria um novo responsável se não existe um código armazenado
		if(Validacoes.ehNullOuVazio(codRespFinan)){
			// New responsáveis get no bank data and are sent for automatic code generation,
			// subject to the code option checked in cadastrarResponsavelFinanceiro.
			Ly_resp_finan responsavelFinanceiro = new Ly_resp_finan();
			responsavelFinanceiro.setBanco(null);
			responsavelFinanceiro.setPessoa(mapPessoaRespFinan.getLong("pessoa"));
			responsavelFinanceiro.setAgencia(null);
			responsavelFinanceiro.setConta_banco(null);
			responsavelFinanceiro.setTitular(mapPessoaRespFinan.getString("nomeCompleto"));
			responsavelFinanceiro.setCpf_titular(mapPessoaRespFinan.getString("cpf"));
			responsavelFinanceiro.setDtini_deb_auto(null);
			responsavelFinanceiro.setDtfim_deb_auto(null);
			responsavelFinanceiro.setEndereco(mapPessoaRespFinan.getString("enderecoResidencial.logradouro"));
			responsavelFinanceiro.setEnd_num(mapPessoaRespFinan.getString("enderecoResidencial.numero"));
			responsavelFinanceiro.setEnd_compl(mapPessoaRespFinan.getString("enderecoResidencial.complemento"));
			responsavelFinanceiro.setBairro(mapPessoaRespFinan.getString("enderecoResidencial.bairro"));
			responsavelFinanceiro.setCep(mapPessoaRespFinan.getString("enderecoResidencial.cep"));
			responsavelFinanceiro.setObs(null);
			responsavelFinanceiro.setEnd_municipio(mapPessoaRespFinan.getString("enderecoResidencial.codMunicipio"));
			responsavelFinanceiro.setDv_agencia(null);
			responsavelFinanceiro.setDv_agencia_conta(null);
			responsavelFinanceiro.setDv_conta(null);
			responsavelFinanceiro.setOperacao(null);
			// Salva no banco
			codRespFinan = cadastrarResponsavelFinanceiro(responsavelFinanceiro, true);
		}
		
		// Obtém aluno, ano e período do mapa
		codAluno = mapPessoaRespFinan.getString("aluno");
		// ano and periodo were stored by atualizarDadosResponsavelFinanceiroAluno as Short and
		// Byte.
		ano = mapPessoaRespFinan.getShort("ano");
		periodo = mapPessoaRespFinan.getByte("periodo");
		
		// Obter o curso, turno e currículo do aluno
		DataMap mapCursoTurnoCurriculo = servicoAluno.getTurnoCursoCurriculoDoAluno(codAluno);
		
		// Obter o plano de pagamento padrão
		DataMap rsPlanoPgtoPadrao = obterPlanoDePagamentoPadrao(mapCursoTurnoCurriculo.getString("codCurso"), mapCursoTurnoCurriculo.getString("codTurno"), mapCursoTurnoCurriculo.getString("codCurriculo"));
		// When no default online plan fits the student's course, turno and curriculo, the
		// responsável is still created or reused and its code returned, but no plan row is
		// written.
		if (rsPlanoPgtoPadrao != null) {
			rsPlanoPgtoPadrao.put("aluno", codAluno);
			rsPlanoPgtoPadrao.put("ano", ano);
			rsPlanoPgtoPadrao.put("periodo", periodo);
			// dados complementares para a procedure
			rsPlanoPgtoPadrao.put("resp", codRespFinan);
			// cadastrarPlanoDePagamentoPeriodoAuxProcedure sends fixed values for
			// percent_divida_aluno, dt_ult_alt, outras_dividas, serie and num_parcelas_insc, so
			// changing these entries does not change what the procedure receives.
			rsPlanoPgtoPadrao.put("percent_divida_aluno", 1);
			rsPlanoPgtoPadrao.put("dt_ult_alt", new Date());
			rsPlanoPgtoPadrao.put("outras_dividas", "S");
			rsPlanoPgtoPadrao.put("serie", 1);
			// The auxiliary row is inserted before efetivarPlanoPagamentoProcedure runs for the
			// same aluno, ano and periodo. Swapping the two calls would run the efetiva step
			// before the row exists.
			rsPlanoPgtoPadrao.put("num_parcelas_insc", 1);
			
			// insere o plano na tabela auxiliar
			cadastrarPlanoDePagamentoPeriodoAuxProcedure(rsPlanoPgtoPadrao);
			// efetiva o plano
			efetivarPlanoPagamentoProcedure(codAluno, ano, periodo);
		}
		return codRespFinan;
	}	
	
	private DataMap obterPlanoDePagamentoPadrao(String codCurso, String codTurno, String codCurriculo){
		// Only plans marked padrao and plano_padrao_online qualify. A null curso, turno or
		// curriculo in a plan row matches every value of that column.
		String sql = " select planopag, mes_inicial, dia_vencimento, desc_perc_valor, desconto,  " +
						"percententrada, num_parcelas, aplicabolsa, aparece_extrato_aluno,  impr_bol_matr_web " +
						"from ly_planopagtopadrao " +
						"where padrao = 'S' " +
						" and plano_padrao_online = 'S' " +
						" and (curso = :codCurso or curso is null) " +
						" and (turno = :codTurno or turno is null) " +
						" and (curriculo = :codCurriculo or curriculo is null) ";
		
		DataMap params = new DataMap();
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		
		DataMap rsPlanoPgtoPadrao = repositorio.buscaResultadoUnicoSql(sql, params);
		
		return rsPlanoPgtoPadrao;
	}

	private void associarPessoaAoResponsavelFinanceiro(String codRespFinan, Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codRespFinan, "Código do responsável financeiro");
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da pessoa");
		
		DataMap mapRespFinan = new DataMap();
		mapRespFinan.put("resp", codRespFinan);
		mapRespFinan.put("pessoa", codPessoa);
		
		alterarResponsavelFinanceiro(mapRespFinan);
	}
	
	/**
	 * Buscar código do responsável financeiro por cpf. Método privado serve apenas nesta classe 
	 * @param cpf informado
	 * @return código responsável encontrado ou {@code null} se o cpf não existe no banco
	 */
	private String obterCodResponsavelFinanceiroPorCpf(String cpf) {
		
		StringBuilder queryHQL = new StringBuilder(" SELECT "
																+ " r.codResponsavelFinanceiro "
																+ " FROM "
																+ "   ResponsavelFinanceiro r "
																+ " WHERE " 
																+ "   r.cpfTitular = :cpf ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cpf", cpf);
		
		// Exact CPF equality. The first code found is returned, or null when there is none.
		return (String) repositorio.buscarPrimeiroCampo(queryHQL.toString(), params);
	}

	
	/**
	 * Buscar código do responsável financeiro por código pessoa. 
	 * 
	 * @param codPessoa informado
	 * @return código responsável encontrado ou {@code null} se a pessoa não existe no banco
	 */
	@Override
	public String obterCodResponsavelFinanceiroPorCodPessoa(Long codPessoa) {
		
		// There is no ORDER BY, so when several responsáveis are linked to the same pessoa, which
		// code comes back is not fixed.
		StringBuilder consulta = new StringBuilder("select resp from ly_resp_finan where pessoa =:codPessoa ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPessoa", codPessoa);
		
		return (String) repositorio.buscaPrimeiroCampoSql(consulta.toString(), params);
	}
	
	/**
	 * The inner join on r.pessoa returns null when the responsável has no pessoa. periodo is not
	 * part of the filter.
	 */
	private Long obterCodigoPessoaDoResponsavelFinanceiro(String codAluno, Short ano, String codResponsavelFinanceiro) {
		
		StringBuilder consultaCodPessoa = new StringBuilder(" SELECT "
															+ "   p.codPessoa as codPessoa "
															+ " FROM "
															+ "   Aluno a "
															+ " JOIN "
															+ "   a.planoPgtoPeriodos pp "
															+ " JOIN "
															+ "   pp.responsavelFinanceiroByResp r "
															+ " JOIN "
															+ "   r.pessoa p "
															+ " WHERE "
															+ "   a.codAluno = :codAluno "
															+ " AND "
															+ "   pp.id.ano = :ano "
															+ " AND "
															+ "   r.codResponsavelFinanceiro = :codResponsavelFinanceiro"); 
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		params.put("codResponsavelFinanceiro", codResponsavelFinanceiro);
		
		return (Long) repositorio.buscarPrimeiroCampo(consultaCodPessoa.toString(), params);
	}

	/**
	 * Busca código da pessoa por seu código de responsável.
	 * 
	 * @param codResponsavelFinanceiro código do responsável
	 * @return código da pessoa ou {@code null} se não houver vínculo
	 */
	private Long obterCodigoPessoaDoResponsavelFinanceiro(String codResponsavelFinanceiro) {
		// Joining ly_pessoa also makes a pessoa code that points to no row return null.
		StringBuilder consultaCodPessoa = new StringBuilder(" select f.pessoa "
				+ " from ly_resp_finan f, ly_pessoa p "
				+ " where " 
				+ " f.pessoa = p.pessoa "
				+ " and f.resp = :codRespFinan"); 
	
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codRespFinan", codResponsavelFinanceiro);
		
		DataMap mapRespFinan = repositorio.buscaResultadoUnicoSql(consultaCodPessoa.toString(), params);
		if(mapRespFinan != null && mapRespFinan.containsKey("pessoa")){
			// A numeric column from native SQL arrives as BigDecimal, hence the conversion to
			// Long.
			return mapRespFinan.getBigDecimal("pessoa").longValue();
		}else{
			return null;
		}	
	}

	/**
	 * CPF and RG number must both match. A null cpf or rg makes the '=' comparison unknown in SQL,
	 * so nothing is found and the callers then register a new pessoa.
	 */
	private Long obterCodigoPessoaPorRgECpf(String cpf, String rg) {
		
		StringBuilder consultaCodPessoa = new StringBuilder("   SELECT "
												+ "   p.codPessoa "
												+ " FROM "
												+ "   Pessoa p "
												+ " WHERE "
												+ "   p.cpf = :cpf "
												+ " AND "
												+ "   p.rg.numero = :rg"); 
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cpf", cpf);
		params.put("rg", rg);
		
		return (Long) repositorio.buscarPrimeiroCampo(consultaCodPessoa.toString(), params);
	}
	
	/**
	 * Insere o plano de pagamento do período na tabela auxiliar via procedure.
	 * 
	 * @param mapPlanoPgtoPeriodo
	 *            dados do plano de pagamento
	 */
	@EP(substitui = true)
	private void cadastrarPlanoDePagamentoPeriodoAuxProcedure(DataMap mapPlanoPgtoPeriodo) {

		Validacoes.validarCampoObrigatorio(mapPlanoPgtoPeriodo, "Dados do plano de pagamento");

		Ly_planopgtoperiodo_aux_insert.Params params = new Ly_planopgtoperiodo_aux_insert.Params();
		BigDecimal um = new BigDecimal(1);
		// Both this insert and efetivarPlanoPagamentoProcedure pass databaseUtil.getCurrentSPID()
		// as the session id, so they have to run on the same database connection; another
		// connection would give another id.
		params.setSessao_id(databaseUtil.getCurrentSPID());
		mapPlanoPgtoPeriodo.put("sessao_id", databaseUtil.getCurrentSPID());
		params.setResp(mapPlanoPgtoPeriodo.getString("resp"));
		if (mapPlanoPgtoPeriodo.get("ano") != null) {
			params.setAno(new BigDecimal(mapPlanoPgtoPeriodo.getShort("ano")));
		}
		if (mapPlanoPgtoPeriodo.get("periodo") != null) {
			params.setPeriodo(new BigDecimal(mapPlanoPgtoPeriodo.getByte("periodo")));
		}
		params.setAluno(mapPlanoPgtoPeriodo.getString("aluno"));
		params.setPlanopag(mapPlanoPgtoPeriodo.getString("planopag"));
		if (mapPlanoPgtoPeriodo.get("ano") != null) {
			// ano_inicial is the same year as ano.
			params.setAno_inicial(new BigDecimal(String.valueOf((Object) mapPlanoPgtoPeriodo.get("ano"))));
		}
		if (mapPlanoPgtoPeriodo.get("mes_inicial") != null) {
			params.setMes_inicial(new BigDecimal(String.valueOf((Object) mapPlanoPgtoPeriodo.get("mes_inicial"))));
		}
		if (mapPlanoPgtoPeriodo.get("dia_vencimento") != null) {
			params.setDia_vencimento(new BigDecimal(String.valueOf((Object) mapPlanoPgtoPeriodo.get("dia_vencimento"))));
		}
		params.setDesc_perc_valor(mapPlanoPgtoPeriodo.getString("desc_perc_valor"));
		if (mapPlanoPgtoPeriodo.get("desconto") != null) {
			params.setDesconto(new BigDecimal(String.valueOf((Object) mapPlanoPgtoPeriodo.get("desconto"))));
		}
		if (mapPlanoPgtoPeriodo.get("percententrada") != null) {
			params.setPercententrada(new BigDecimal(String.valueOf((Object) mapPlanoPgtoPeriodo.get("percententrada"))));
		}
		if (mapPlanoPgtoPeriodo.get("num_parcelas") != null) {
			params.setNum_parcelas(new BigDecimal(String.valueOf((Object) mapPlanoPgtoPeriodo.get("num_parcelas"))));
		}
		// percent_divida_aluno, serie and num_parcelas_insc are always 1 and outras_dividas is
		// always S, whatever the map holds.
		params.setPercent_divida_aluno(um);
		params.setDt_ult_alt(new Date());
		// valores ausentes são enviados como N
		params.setAplicabolsa((mapPlanoPgtoPeriodo.get("aplicabolsa") == null) ? "N" : Formatador.toSN(mapPlanoPgtoPeriodo.getString("aplicabolsa").charAt(0)));
		params.setAparece_extrato_aluno((mapPlanoPgtoPeriodo.get("aparece_extrato_aluno") == null) ? "N" : Formatador.toSN(mapPlanoPgtoPeriodo.getString("aparece_extrato_aluno").charAt(0)));
		params.setImpr_bol_matr_web((mapPlanoPgtoPeriodo.get("impr_bol_matr_web") == null) ? "N" : Formatador.toSN(mapPlanoPgtoPeriodo.getString("impr_bol_matr_web").charAt(0)));
		params.setSerie(um);
		params.setNum_parcelas_insc(um);
		params.setOutras_dividas("S");

		// EXECUTA A PROCEDURE
		Ly_planopgtoperiodo_aux_insert.execute(repositorio, params);
	}

	@EP(substitui = true)
	public void efetivarPlanoPagamentoProcedure(String codAluno, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		// All three arguments are required. ano and periodo are widened to int and sent as
		// BigDecimal.
		Efetiva_planos_period_resp_alu.Params params = new Efetiva_planos_period_resp_alu.Params();
		params.setP_sessao_id(databaseUtil.getCurrentSPID());
		params.setP_aluno(codAluno);
		params.setP_periodo(new BigDecimal(periodo));
		params.setP_ano(new BigDecimal(ano));
		
		// PROCEDURE
		Efetiva_planos_period_resp_alu.execute(repositorio, params);
	}
	
	/** {@inheritDoc} */
	@Override
	@Transactional
	public List<DataMap> listarAlunosViewFinanceira(String codResponsavelFinanceiro, String titular, String cpf,	String cnpj, String codAluno, String nomeAluno, QueryAttributes queryAttributes) { 
		// Each bound value is tested against NULL, so with every argument null the WHERE is false
		// and the list comes back empty, unlike buscarResponsaveisFinanceiros. An empty string
		// counts as given for this guard even though its own filter below is skipped.
		StringBuilder consulta = new StringBuilder("select DISTINCT "
											     + "  a.ALUNO as ALUNO, "
												 + "             a.NOME_COMPL as NOME_COMPL "
											     + "     from VW_ALUNO_RESP_FINAN vw "
											     + "   inner join LY_RESP_FINAN rf on vw.resp = rf.resp "
												 + "  INNER JOIN LY_ALUNO a ON a.ALUNO = vw.ALUNO "
												 + "   WHERE (:codResponsavelFinanceiro is NOT NULL OR "
												 + "        :titular is NOT NULL OR "
												 + "        :cpf is NOT NULL OR "
												 + "        :cnpj is NOT NULL OR "
												 + "        :codAluno is NOT NULL OR "
												 + "        :nomeAluno is NOT NULL ) ");

		Map<String, Object> pars = new HashMap<String, Object>();
		
		// All six names are bound even when their filter is not appended, because the guard clause
		// above refers to each of them.
		pars.put("codResponsavelFinanceiro", codResponsavelFinanceiro);
		pars.put("titular", titular);
		pars.put("cpf", cpf);
		pars.put("cnpj", cnpj);
		pars.put("codAluno", codAluno);
		pars.put("nomeAluno", nomeAluno);
		
		// Filtro por CodResponsavelFinanceiro
		if (!Validacoes.ehNullOuVazio(codResponsavelFinanceiro)) { 
			consulta.append(" AND rf.RESP = :codResponsavelFinanceiro"); 
			pars.put("codResponsavelFinanceiro", codResponsavelFinanceiro);
		}

		// Filtro por titular
		if (!Validacoes.ehNullOuVazio(titular)) {
			consulta.append(" AND rf.TITULAR like :titular");
			pars.put("titular", "%" + titular + "%");
		}

		// Filtro por CPF
		if (!Validacoes.ehNullOuVazio(cpf)) {
			consulta.append(" AND rf.CPF_TITULAR like :cpf");
			pars.put("cpf", "%" + cpf + "%");
		}

		// Filtro por CNPJ
		if (!Validacoes.ehNullOuVazio(cnpj)) {
			consulta.append(" AND rf.CGC_TITULAR like :cnpj");
			pars.put("cnpj", "%" + cnpj + "%");
		}

		// Filtro por codAluno
		if (!Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND vw.ALUNO = :codAluno");
			pars.put("codAluno", codAluno);
		}
		// Filtro por nomeAluno
		if (!Validacoes.ehNullOuVazio(nomeAluno)) {
			consulta.append(" AND a.NOME_COMPL like :nomeAluno");
			pars.put("nomeAluno", "%" + nomeAluno + "%");
		}

 		// Lista
		return repositorio.buscarSqlMap(consulta.toString(), pars, queryAttributes);
	}	
	
	/**
	 * {@inheritDoc}
	 * <ul>
	 * <li>Busca informações básicas dos responsáveis financeiros baseadas nos parâmetros informados</li>
	 * <li>Se requisitado pagina e ordena de acordo com {@code queryAttributes}.</li>
	 * </ul>
	 */
	@Override
	@Transactional
	public List<DataMap> buscarResponsaveisFinanceiros(String codResponsavelFinanceiro, String titular, String cpf, String cnpj, String codAluno, String nomeAluno, QueryAttributes queryAttributes) {		
		// Left joins keep responsáveis with no aluno, and DISTINCT collapses the one row per aluno
		// they produce. With no filter every responsável is returned.
		StringBuilder consulta = new StringBuilder("select DISTINCT "
												 + "   rf.RESP as codResponsavelFinanceiro, "
												 + "  rf.TITULAR as titular, "
												 + "  rf.CPF_TITULAR as cpfTitular, "
												 + "   rf.CGC_TITULAR as cnpjTitular "
												 + "    from LY_RESP_FINAN rf "
												 + "  LEFT JOIN VW_ALUNO_RESP_FINAN vw on vw.resp = rf.resp "
												 + "     LEFT JOIN LY_ALUNO a ON a.ALUNO = vw.ALUNO "
												 + "where 1 = 1   ");																							

		Map<String, Object> pars = new HashMap<String, Object>();

		// Filtro por CodResponsavelFinanceiro
		if (!Validacoes.ehNullOuVazio(codResponsavelFinanceiro)) { 
			consulta.append(" AND rf.RESP = :codResponsavelFinanceiro"); 
			pars.put("codResponsavelFinanceiro", codResponsavelFinanceiro);
		}

		// Filtro por titular
		if (!Validacoes.ehNullOuVazio(titular)) {
			consulta.append(" AND rf.TITULAR like :titular");
			pars.put("titular", "%" + titular + "%");
		}

		// Filtro por CPF
		if (!Validacoes.ehNullOuVazio(cpf)) {
			consulta.append(" AND rf.CPF_TITULAR like :cpf");
			pars.put("cpf", "%" + cpf + "%");
		}

		// Filtro por CNPJ
		if (!Validacoes.ehNullOuVazio(cnpj)) {
			consulta.append(" AND rf.CGC_TITULAR like :cnpj");
			pars.put("cnpj", "%" + cnpj + "%");
		}

		// Filtro por codAluno
		if (!Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND vw.ALUNO = :codAluno");
			pars.put("codAluno", codAluno);
		}
		// Filtro por nomeAluno
		if (!Validacoes.ehNullOuVazio(nomeAluno)) {
			consulta.append(" AND a.NOME_COMPL like :nomeAluno");
			pars.put("nomeAluno", "%" + nomeAluno + "%");
		}

 		// Lista
		List<DataMap> dadosResponsaveisFinanceiros = null;
		dadosResponsaveisFinanceiros = repositorio.buscarSqlMap(consulta.toString(), pars, queryAttributes);
		return dadosResponsaveisFinanceiros;
	}

	/**
	 * Verifica se o responsável financeiro está em dívida ativa, dívida ativa é no mínimo um registro na LY_COBRANCA desconsiderando o estorno
	 *
	 * @param codRespFinan - Responsável financeiro para conferir dívida (obrigatório)
	 * @param codAluno - Aluno para conferir dívida (opcional)
	 * @return true se existir cobrança não estornada
	 */
	@Override
	public boolean verificaSeRespFinanEstaEmDividaAtiva(String codRespFinan, String codAluno){

		// A row whose ESTORNO is NULL does not satisfy <> 'S' in SQL, so only cobranças with a
		// non-null ESTORNO other than S count as active debt.
		String consulta = "SELECT 1 FROM LY_COBRANCA WHERE RESP = :codRespFinan AND ESTORNO <> 'S'";

		Map<String, Object> params = new HashMap<>();
		params.put("codRespFinan", codRespFinan);

		if (!Validacoes.ehNullOuVazio(codAluno))
		{
			consulta += "AND ALUNO = :codAluno ";
			params.put("codAluno", codAluno);
		}

		return repositorio.existeRegistroSql(consulta, params);
	}

	/**<p>
	 * Faz uma pesquisa na LY_RESP_FINAN e retorna todos os campos dela, só que para campos com dados de outras tabelas é retornado apenas os nomes.
	 * </p>
	 *   
	 * @param codResponsavelFinanceiro - Campo para pesquisar especifico (opcional)
	 * @param nomeResp - Campo para pesquisar um responsável que possua este nome (opcional)
	 * @return lista de DataMap contendo os dados da LY_RESP_FINAN
	 */
	@Override
	public List<DataMap> listaResponsavelFinanceiro(String codResponsavelFinanceiro, String nomeResp) {
		// NOME_EMPRESA joins razao_social and cnpj with ' - ', using 'Sem CNPJ' when cnpj is null.
		// Razão social X with no cnpj gives "X - Sem CNPJ".
		String sqlRespFinan = "SELECT  rf.*, p.PESSOA, p.NOME_COMPL, p.PASSAPORTE, p.FONE, p.CELULAR, e.razao_social + ' - ' + isnull(e.cnpj,'Sem CNPJ') as NOME_EMPRESA "
                            + "FROM LY_RESP_FINAN rf "
                            + "LEFT JOIN LY_PESSOA p on    rf.PESSOA = p.PESSOA "
                            + "LEFT JOIN LY_EMPRESA e on    rf.EMPRESA = e.EMPRESA "
                            + " where 1 = 1 ";

		DataMap params = new DataMap();

        //Caso for pesquisar pelo resp especifico.
        if(!Validacoes.ehNullOuVazio(codResponsavelFinanceiro)){
            sqlRespFinan += " and rf.RESP = :codResponsavelFinanceiro ";
            params.put("codResponsavelFinanceiro", codResponsavelFinanceiro);
        }

        // Caso for pesquisar pelo nome
        if(!Validacoes.ehNullOuVazio(nomeResp)){
            sqlRespFinan += " and rf.TITULAR LIKE  :nomeResp ";
            params.put("nomeResp", "%" + nomeResp + "%");
        }

        List <DataMap>RespFinan = repositorio.buscarSqlMap(sqlRespFinan, params);
        return RespFinan;
	}

	/**<p>
	 *   Regras:
	 *      1. Os cinco primeiros parâmetros são obrigatórios;
	 *      2. Os dois últimos são opcionais.
	 *   Lógica do método:
	 *      1. Busca o respFinan na tabela LY_PLANO_PGTO_ESPECIAL pelo lancDebito informado;
	 *      2. Caso não encontrado o respFinan no passo anterior, verifica se o lançamento de cód para PGTOCURSOAULAS é N;
	 *      3. Caso o cód tenha PGTOCURSOAULAS como N entao é encontrado o respFinan na ly_planopgtoperiodo onde os campos outras_dividas = 'S', e ano e periodo igual ao informado;
	 *      4. Se não for nenhum dos anteriores então encontramos o respFinan da ly_planopagperiodo com ano e periodo informado.</p>
	 * 
	 * @param lancDebito - LANC DEB 
	 * @param codLanc - Cód. lançamento
	 * @param aluno - Cód. aluno
	 * @param ano - Ano
	 * @param periodo - Período
	 * @param codResponsavelFinanceiro - Cód. Responsável financeiro
	 * @param nomeResp - Nome Responsável Financeiro
	 * @return lista de responsáveis financeiros encontrados
	 */
	@Override
	public List<Ly_resp_finan> listaResponsavelFinanceiroDividaOuAssumeOutrasDividas(Long lancDebito, String codLanc, String aluno,
																					 Short ano, Byte periodo, String codResponsavelFinanceiro, String nomeResp){

		// All five are required even though the first query uses only lancDebito, since the later
		// steps need the rest.
		Validacoes.validarCampoObrigatorio(lancDebito, "Código da Dívida");
		Validacoes.validarCampoObrigatorio(codLanc, "Código de Lançamento");
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		String sql = "SELECT rf.RESP, rf.TITULAR FROM LY_RESP_FINAN rf inner join LY_PLANO_PGTO_ESPECIAL ppe on ppe.RESP = rf.RESP where LANC_DEB = :lancDebito ";

		//Repositorio de parametros
		DataMap parameters = new DataMap();
		parameters.put("lancDebito", lancDebito);

		/* Adiciona parâmetro na consulta caso a passagem seja com Código ou Nome do Responsável Financeiro */
		if(!Validacoes.ehNullOuVazio(codResponsavelFinanceiro)){
			sql += " and rf.RESP = :codResponsavelFinanceiro ";
			parameters.put("codResponsavelFinanceiro", codResponsavelFinanceiro);
		}
		if(!Validacoes.ehNullOuVazio(nomeResp)) {
			// The name is an exact match here, unlike the contains match in the listing methods.
			sql += " and rf.TITULAR = :nomeResp ";
			parameters.put("nomeResp", nomeResp);
		}

		List<Ly_resp_finan> retorno;

		//---------------------------------------------------------------------------------------------------

		//Busca pelo lançamento de débito no plano de pagamento especial
		retorno = repositorio.buscarSQLDTO(sql, parameters, Ly_resp_finan.class);

		/* Foi encontrado um responsável no plano especial */
		if(!Validacoes.ehNullOuVazio(retorno))
			return retorno;

		/* Não foi encontrado um responsável no plano especial */

        sql = "SELECT PGTOCURSOAULAS FROM LY_COD_LANC WHERE CODIGO_LANC = :codLanc ";

        //Pesquisar pelo codLanc
        parameters.clear();
        parameters.put("codLanc", codLanc);
        // The column is read as a Character. A missing LY_COD_LANC row gives null and falls
        // through to the plain ano/periodo search.
        Character pgtoCursosAula = (Character) repositorio.buscaPrimeiroCampoSql(sql, parameters);

        //Verifica se o pgtoCursosAula foi encontrado e é igual a N
        if(!Validacoes.ehNullOuVazio(pgtoCursosAula) && pgtoCursosAula.equals('N')){
            /* Não foi encontrado um respFinan no plano especial
               porem o pgtoCursosAula é igual a N. Entao pesquisamos em ly_planopgtoperiodo qual aluno tem
               outras_dividas 'S' */

            sql = "SELECT rf.RESP, rf.TITULAR FROM LY_RESP_FINAN rf inner join LY_PLANO_PGTO_PERIODO ppp on rf.RESP = ppp.RESP  where ppp.OUTRAS_DIVIDAS = 'S' and ppp.ALUNO = :aluno and ppp.PERIODO = :periodo and ppp.ANO = :ano ";

            //Reinicia a lista de parâmetros
            parameters.clear();

            parameters.put("aluno", aluno);
            parameters.put("periodo", periodo);
            parameters.put("ano", ano);

            /* Adiciona parâmetro na consulta caso a passagem seja com Código ou Nome do Responsável Financeiro */
            if(!Validacoes.ehNullOuVazio(codResponsavelFinanceiro)){
                sql += " and rf.RESP = :codResponsavelFinanceiro ";
                parameters.put("codResponsavelFinanceiro", codResponsavelFinanceiro);
            }
            if(!Validacoes.ehNullOuVazio(nomeResp)) {
                sql += " and rf.TITULAR = :nomeResp ";
                parameters.put("nomeResp", nomeResp);
            }

            // This result is final whether it is empty or not; the plain ano/periodo search below
            // is not tried.
            retorno = repositorio.buscarSQLDTO(sql, parameters, Ly_resp_finan.class);
            return retorno;
        }

        //-------------------------------------------------------------------------------------------------------------------

        /* Não foi encontrado um respFinan no plano especial, nem o pgtoCursosAula é igual a N.
           Assim iremos buscar apenas pelo ano e periodo informado */
        sql = "SELECT rf.RESP, rf.TITULAR FROM LY_RESP_FINAN rf inner join LY_PLANO_PGTO_PERIODO ppp on rf.RESP = ppp.RESP  where ppp.ALUNO = :aluno and ppp.PERIODO = :periodo and ppp.ANO = :ano ";

        //Repositório com os parâmetros da pesquisa
        parameters.clear();
        parameters.put("aluno", aluno);
        parameters.put("periodo", periodo);
        parameters.put("ano", ano);

        /* Adiciona parâmetro na consulta caso a passagem seja com Código ou Nome do Responsável Financeiro */
        if(!Validacoes.ehNullOuVazio(codResponsavelFinanceiro)){
            sql += " and rf.RESP = :codResponsavelFinanceiro ";
            parameters.put("codResponsavelFinanceiro", codResponsavelFinanceiro);
        }
        if(!Validacoes.ehNullOuVazio(nomeResp)) {
            sql += " and rf.TITULAR = :nomeResp ";
            parameters.put("nomeResp", nomeResp);
        }

        retorno = repositorio.buscarSQLDTO(sql, parameters, Ly_resp_finan.class);
		return retorno;
	}

	/**
     * <p>
     *     Obtém os dados do responsável financeiro pelo CNPJ e/ou CPF, incluindo UF e nome do município
     *     e as inscrições municipal e estadual da empresa.
     * </p>
     *
     * @param cnpj - Verifica pelo cnpj - Opcional
     * @param cpf - Verifica pelo cpf - Opcional
     * @return o LY_RESP_FINAN encontrado, ou {@code null} se nem cnpj nem cpf forem informados.
     */
    @Override
    public Ly_resp_finan obterDadosRespFinanCpfCnpj(String cnpj, String cpf) {
        // With neither document there would be no filter, so null is returned without querying.
        if (Validacoes.ehNullOuVazio(cnpj) && Validacoes.ehNullOuVazio(cpf)) {
            return null;
        }

        // DISTINCT collapses the rows multiplied by the left join to LY_PLANO_PGTO_PERIODO.
        String sql = " SELECT distinct rf.*,                                        "
                + "m.UF as ESTADO,                                              "
                + "m.NOME as MUNICIPIO,                                         "
                + "E.INSCR_MUNICIPAL,                                           "
                + "E.INSCR_ESTADUAL                                             "
                + "FROM LY_RESP_FINAN rf                                        "
                + "LEFT JOIN LY_PLANO_PGTO_PERIODO ppp on ppp.RESP = rf.RESP    "
                + "LEFT JOIN LY_PESSOA P ON rf.PESSOA = P.PESSOA                "
                + "LEFT JOIN HD_MUNICIPIO m on rf.END_MUNICIPIO = m.MUNICIPIO   "
                + "LEFT JOIN LY_EMPRESA e ON rf.EMPRESA = e.EMPRESA             "
                + "WHERE 1 = 1                                                 ";

        DataMap param = new DataMap();

        if (!Validacoes.ehNullOuVazio(cnpj)) {
            sql += " AND rf.CGC_TITULAR =:cnpj ";
            param.put("cnpj", cnpj);
        }

        // When both are given, both must match, so a CPF and a CNPJ from different responsáveis
        // find nothing.
        if (!Validacoes.ehNullOuVazio(cpf)) {
            sql += " AND rf.CPF_TITULAR =:cpf ";
            param.put("cpf", cpf);
        }

        Ly_resp_finan retorno = (Ly_resp_finan) repositorio.buscarResultadoUnicoSQLDTO(sql, param, Ly_resp_finan.class);

        return retorno;

    }


}
