package techne.lyceum.nucleo.rn;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.Repositorio;
import techne.lyceum.data.DB;
import techne.lyceum.data.DatabaseUtil;

/**
 * Registered under the bean name "servicoCobranca", so lookups by that name break if it is
 * renamed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca{
	private static final String MENSAGEM_SUCESSO_PROCESSO = "Procedure executada com sucesso";	
	private static final String NOME_TRANSACAO_EXTRATO_FINANCEIRO_AOL = "_PAGAMENTO_COBRANCA_RESP";	
	// new Short builds a distinct boxed instance, so compare against it with equals, not ==. The
	// field is neither final nor reassigned here.
	private static Short DOIS_S = new Short("2");

	// Fields with @Autowired are injected directly; the rest are filled through the setters below.
	// An instance built outside Spring keeps all of them null.
	@Autowired
	private ServicoCobrancaDAO servicoCobrancaDAO;
	private Repositorio repositorio;
	private ServicoPessoa servicoPessoa;
	private ServicoItemCredito servicoItemCredito;
	private ServicoBoleto servicoBoleto;
	private DatabaseUtil databaseUtil;
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	private ServicoPlanoDePagamento servicoPlanoDePagamento;
	private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
	private ServicoItemLancamento servicoItemLancamento;
	private ServicoChequesDAO servicoChequesDAO;
	private ServicoPagamento servicoPagamento;
	private ServicoData servicoData;
	private ServicoAluno servicoAluno;
	private ServicoDescontoDebitoDAO servicoDescontoDebitoDAO;
	private ServicoFinanceiroMatricula servicoFinanceiroMatricula;
	private ServicoCurso servicoCurso;
	private ServicoAcordo servicoAcordo;
	private ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO;
	private ServicoPreMatriculaDAO servicoPreMatriculaDAO;
	@Autowired
	private ServicoFinanceiro servicoFinanceiro;
	@Autowired
	private ServicoItensAuxDAO servicoItensAuxDAO;
	@Autowired
	private ServicoCobrancaJudicialDAO servicoCobrancaJudicialDAO;
	@Autowired
	private ServicoAuxCobrancaAcertarDAO servicoAuxCobrancaAcertarDAO;
	@Autowired
	private ServicoHades servicoHades;
	@Autowired
	private DB db;

	// Spring creates one instance of this bean by default, so this field is shared by every call
	// on it. It holds whatever the latest setNewPID stored.
	private String currentPID;
	
	private String getCurrentPID() {
		return currentPID;
	}

	private void setCurrentPID(String currentPID) {
		this.currentPID = currentPID;
	}
	
	// This needs databaseUtil to be injected first. Called earlier, it throws
	// NullPointerException.
	private void setNewPID() {
		setCurrentPID(databaseUtil.getCurrentSPID());
	}
	
	// This returns null until setNewPID has run at least once on this instance.
	private String getLastPID(){
		return getCurrentPID();
	}

	@Autowired
	public void setServicoPreMatriculaDAO(ServicoPreMatriculaDAO servicoPreMatriculaDAO) {
		this.servicoPreMatriculaDAO = servicoPreMatriculaDAO;
	}
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Autowired
	public void setServicoPessoa(ServicoPessoa servicoPessoa) {
		this.servicoPessoa = servicoPessoa;
	}	
	
	@Autowired
	public void setServicoItemCredito(ServicoItemCredito servicoItemCredito) {
		this.servicoItemCredito = servicoItemCredito;
	}
	
	@Autowired
	public void setServicoItemLancamento(ServicoItemLancamento servicoItemLancamento) {
		this.servicoItemLancamento = servicoItemLancamento;
	}
	
	@Autowired
	public void setServicoBoleto(ServicoBoleto servicoBoleto) {
		this.servicoBoleto = servicoBoleto;
	}
	
	@Autowired
	public void setDatabaseUtil(DatabaseUtil databaseUtil) {
		this.databaseUtil = databaseUtil;
	}
	
	@Autowired
	public void setServicoFinanceiroAuxiliar(ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar) {
		this.servicoFinanceiroAuxiliar = servicoFinanceiroAuxiliar;
	}
			
	@Autowired
	public void setServicoPlanoDePagamento(ServicoPlanoDePagamento servicoPlanoDePagamento) {
		this.servicoPlanoDePagamento = servicoPlanoDePagamento;
	}
	
	@Autowired
	public void setServicoResponsavelFinanceiro(ServicoResponsavelFinanceiro servicoResponsavelFinanceiro) {
		this.servicoResponsavelFinanceiro = servicoResponsavelFinanceiro;
	}
	
	// The setter name differs from the field it sets. @Autowired on a method resolves by parameter
	// type, so renaming the method does not change wiring.
	@Autowired
	public void setServicoCheque(ServicoChequesDAO servicoChequesDAO) {
		this.servicoChequesDAO = servicoChequesDAO;
	}
		
	@Autowired	
	public void setServicoPagamento(ServicoPagamento servicoPagamento) {
		this.servicoPagamento = servicoPagamento;
	}
	
	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}
		
	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}
	
	@Autowired
	public void setServicoDescontoDebitoDAO(ServicoDescontoDebitoDAO servicoDescontoDebitoDAO) {
		this.servicoDescontoDebitoDAO = servicoDescontoDebitoDAO;
	}
	
	@Autowired
	public void setServicoFinanceiroMatricula(ServicoFinanceiroMatricula servicoFinanceiroMatricula) {
		this.servicoFinanceiroMatricula = servicoFinanceiroMatricula;
	}
	
	@Autowired
	public void setServicoCurso(ServicoCurso servicoCurso) {
		this.servicoCurso = servicoCurso;
	}
	
	@Autowired
	public void setServicoAcordo(ServicoAcordo servicoAcordo) {
		this.servicoAcordo = servicoAcordo;
	}
	
	@Autowired
	public void setServicoAuxItemCredOutDAO(ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO) {
		this.servicoAuxItemCredOutDAO = servicoAuxItemCredOutDAO;
	}
	
}
