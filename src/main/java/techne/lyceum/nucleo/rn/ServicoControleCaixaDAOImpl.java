/*
 * Enforces and queries the per-user cash-register records in LY_CONTROLE_CAIXA, where a row with a
 * null DATA_FECHAMENTO counts as an open register. The public checks compare a user's open rows
 * against today's date without time, taken from servicoData, and throw LyceumException when the
 * rule fails. validaAberturaFechamentoCaixaCorreto and validaCaixa run those checks only when the
 * utiliza_caixa option is on, but they read the flag differently and call the checks in opposite
 * orders. validarOperacao applies the insert, update and remove rules through private helpers that
 * query the repository from the base class and consult injected permission services.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoControleCaixaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_controle_caixa;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoControleCaixaDAO")
public class ServicoControleCaixaDAOImpl extends ServicoControleCaixaDAOBase implements ServicoControleCaixaDAO {

	/**
	 * The four services are injected through the setters below and are used for the current date,
	 * the global options, transaction permissions and the privileged-user test.
	 */
	private ServicoData servicoData;
	private ServicoOpcoes servicoOpcoes;
	private ServicoHades servicoHades;
	private ServicoUsuarioHD servicoUsuarioHD;
	
	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}
	
	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}
	
	@Autowired
	public void setServicoHades(ServicoHades servicoHades) {
		this.servicoHades = servicoHades;
	}
	
	@Autowired
	public void setServicoUsuarioHD(ServicoUsuarioHD servicoUsuarioHD) {
		this.servicoUsuarioHD = servicoUsuarioHD;
	}
	
	@Override
	public void verificaAberturaDeCaixa(String usuario) {
		Validacoes.validarCampoObrigatorio(usuario, "Usuário.");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", usuario);
		// Today's date without time; only a register opened exactly on this date satisfies the
		// check below.
		params.put("data", servicoData.getDataCorrenteSemHoraDate());
		
		StringBuilder query = new StringBuilder();
 		query.append("SELECT DISTINCT USUARIO_LYC AS usuarioLyc, DATA_ABERTURA as dataAbertura "); 
		query.append("  FROM LY_CONTROLE_CAIXA "); 
		query.append(" WHERE DATA_FECHAMENTO IS NULL "); 
		query.append("   AND DATA_ABERTURA = :data "); 
		query.append("   AND USUARIO_LYC = :usuario ");
		
		DataMap result = getRepositorio().buscaResultadoUnicoSql(query.toString(), params);

		// An empty result means the user has no open register dated today, even if one opened on
		// an earlier day is still open.
		if (Validacoes.ehNullOuVazio(result)) {
			throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.caixa.nao.aberto"));
		} 
	}
	
	@Override
	public void verificaFechamentoDeCaixa(String usuario) {
		Validacoes.validarCampoObrigatorio(usuario, "Usuário.");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", usuario);
		params.put("data", servicoData.getDataCorrenteSemHoraDate());
		
		StringBuilder query = new StringBuilder();
 		query.append("SELECT DISTINCT USUARIO_LYC AS usuarioLyc, DATA_ABERTURA as dataAbertura "); 
		query.append("  FROM LY_CONTROLE_CAIXA "); 
		query.append(" WHERE DATA_FECHAMENTO IS NULL "); 
		// Strict "<" finds registers from earlier days that were never closed, and the first row's
		// opening date goes into the error message.
		query.append("   AND DATA_ABERTURA < :data "); 
		query.append("   AND USUARIO_LYC = :usuario ");
		
		DataMap result = getRepositorio().buscaResultadoUnicoSql(query.toString(), params);

		if (!Validacoes.ehNullOuVazio(result)) {
			throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.caixa.fechamento.pendente",
					Formatador.obterDataFormatada(result.getDate("dataAbertura"), Formatador.FormatDateEnum.DiaMesAnoCompleto),
					usuario));
		}
	}
	
	@Override
	public void validaAberturaFechamentoCaixaCorreto(String usuario) {
		Validacoes.validarCampoObrigatorio(usuario, "Usuário.");
		
		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, null);		
		// A null flag means the register feature is off; otherwise only the first character is
		// converted, so for example "S" is tested and any later characters are ignored.
		boolean utilizaCaixa = opcoes.getUtiliza_caixa() == null ? false : Formatador.charToBoolean(opcoes.getUtiliza_caixa().charAt(0));
		
		if (utilizaCaixa) {
			// The closing check runs first, so a register left open from an earlier day is
			// reported before a missing opening for today.
			verificaFechamentoDeCaixa(usuario);
			verificaAberturaDeCaixa(usuario);
		}		
	}
	
	@Override
	public List<Ly_controle_caixa> listarControleCaixa(String usuario, Date dtAberturaIni, Date dtAberturaFim) {
		// "1 = 1" lets each optional filter below be appended with a leading AND.
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_CONTROLE_CAIXA WHERE 1 = 1 ");

		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(usuario)) {
			sql.append(" AND USUARIO_LYC LIKE :usuario ");
			// Wrapped in % for a substring match, so "ana" also matches "mariana".
			params.put("usuario", new StringBuilder().append("%").append(usuario).append("%").toString());
		}

		if (!Validacoes.ehNullOuVazio(dtAberturaIni)) {
			sql.append(" AND DATA_ABERTURA >= :dtAberturaIni ");
			params.put("dtAberturaIni", dtAberturaIni);
		}

		if (!Validacoes.ehNullOuVazio(dtAberturaFim)) {
			sql.append(" AND DATA_ABERTURA <= :dtAberturaFim ");
			params.put("dtAberturaFim", dtAberturaFim);
		}

		// Newest opening first, with opening time breaking ties on the same day.
		sql.append(" ORDER BY DATA_ABERTURA DESC, HORA_ABERTURA DESC ");

		return getRepositorio().buscarSQLDTO(sql.toString(), params ,Ly_controle_caixa.class);
	}
	
	@Override
	public Boolean verificaSeExisteControleCaixaAbertoParaUsuario(String usuario) {
		Validacoes.validarCampoObrigatorio(usuario, "Usuário.");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", usuario);
		
		StringBuilder query = new StringBuilder();
		query.append("SELECT 1 "); 
		query.append("  FROM LY_CONTROLE_CAIXA "); 
		query.append(" WHERE DATA_FECHAMENTO IS NULL "); 
		query.append("   AND USUARIO_LYC = :usuario ");
		
		DataMap result = getRepositorio().buscaResultadoUnicoSql(query.toString(), params);
		
		// True for any open register of the user, whatever its opening date.
		return (!Validacoes.ehNullOuVazio(result)) ? Boolean.TRUE : Boolean.FALSE;
	}
	
	@Override
	public Ly_controle_caixa obterControleCaixaEmAbertoUsuario(String usuario) {
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_CONTROLE_CAIXA WHERE DATA_FECHAMENTO IS NULL ");

		Map<String, Object> params = new HashMap<String, Object>();

		sql.append("  AND USUARIO_LYC = :usuario ");
		params.put("usuario", usuario);

		// Ascending order puts the user's oldest open register first when several exist.
		sql.append(" ORDER BY DATA_ABERTURA, HORA_ABERTURA ");

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql.toString(), params ,Ly_controle_caixa.class);
	}
	
	@Override
	protected void validarOperacao(Ly_controle_caixa entidadeVelha, Ly_controle_caixa entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Rejects a record whose closing date falls before its opening date; a record without
			// a closing date skips this check.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getData_fechamento()) && DataUtil.dataAnterior(entidadeNova.getData_fechamento(), entidadeNova.getData_abertura())) {
				throw new LyceumException(MensagemLyceum.get("ServicoControleCaixaDAO.controle.caixa.data.fechamento.anterior.data.abertura"));
			}
			
			if (operacao == OperacaoDAO.INSERCAO) {
				// A new opening throws if the same user still has a register open from an earlier
				// day.
				verificaFechamentoDeCaixa(entidadeNova.getUsuario_lyc());
			}
			
			if (operacao == OperacaoDAO.INSERCAO && !verificaSePodeRealizarReaberturaCaixa()) {
				throw new LyceumException(MensagemLyceum.get("ServicoControleCaixaDAO.controle.caixa.reabertura.nao.permitida"));
			}
			
			if (operacao == OperacaoDAO.INSERCAO && !verificarSePodeUtilizarValorAberturaInformado(entidadeNova.getValor_abertura())) {
				throw new LyceumException(MensagemLyceum.get("ServicoControleCaixaDAO.controle.caixa.usuario.valor.abertura.zerado.nao.permitido"));
			}
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getData_fechamento())) {
				// True when an update keeps the stored closing date and time to the millisecond,
				// so re-saving a closed record is not taken as a clash with itself.
				boolean mantemFechamento = entidadeVelha != null && entidadeVelha.getData_fechamento() != null && entidadeVelha.getHora_fechamento() != null
						&& entidadeNova.getHora_fechamento() != null
						&& entidadeVelha.getData_fechamento().getTime() == entidadeNova.getData_fechamento().getTime()
						&& entidadeVelha.getHora_fechamento().getTime() == entidadeNova.getHora_fechamento().getTime();
				// The helper returns TRUE when no clash exists, so a FALSE result means another
				// closing of this user already falls on that day and minute.
				if (!mantemFechamento && !verificaSeJaExisteFechamentoDeCaixaNaData(entidadeNova.getUsuario_lyc(), entidadeNova.getData_fechamento(), entidadeNova.getHora_fechamento())) {
					throw new LyceumException(MensagemLyceum.get("ServicoControleCaixaDAO.controle.caixa.ja.existe.fechamento.para.data.e.hora"));
				}
				
				// A null opening value counts as zero when the expected closing total is computed.
				if (!verificaSeValorFechamentoEstaCorreto(entidadeNova.getId_abertura(), entidadeNova.getValor_abertura() == null ? BigDecimal.ZERO : entidadeNova.getValor_abertura(), entidadeNova.getValor_fechamento())) {
					throw new LyceumException(MensagemLyceum.get("ServicoControleCaixaDAO.controle.caixa.valor.fechamento.diferente.total.recebido"));
				}
				
				// The stored record's user is preferred, so changing the user on an update is
				// checked against the user who opened the register.
				String usuarioAntigo = entidadeVelha != null && entidadeVelha.getUsuario_lyc() != null ? entidadeVelha.getUsuario_lyc() : entidadeNova.getUsuario_lyc();
				
				if (!verificaSePodeFecharCaixaDeOutroUsuario(usuarioAntigo, entidadeNova.getUsuario_lyc())) {
					throw new LyceumException(MensagemLyceum.get("ServicoControleCaixaDAO.controle.caixa.usuario.fechamento.nao.pode.fechar.caixa.outro.usuario"));
				}
			}
		}
		
		if (operacao == OperacaoDAO.REMOCAO) {
			// On removal, entidadeVelha must be non-null because its opening id is read here.
			if (!verificaSePodeRemoverCaixa(entidadeVelha.getId_abertura())) {
				throw new LyceumException(MensagemLyceum.get("ServicoControleCaixaDAO.controle.caixa.remocao.controle.caixa.ja.associado"));
			}
		}
	}
	
	private Boolean verificaSeJaExisteFechamentoDeCaixaNaData(String usuario, Date dataFechamento, Date horaFechamento) {
		Validacoes.validarCampoObrigatorio(usuario, "Usuário");
		Validacoes.validarCampoObrigatorio(dataFechamento, "Data do Fechamento");
		Validacoes.validarCampoObrigatorio(horaFechamento, "Hora do Fechamento");
		
		// DATEADD(MINUTE, DATEDIFF(MINUTE, 0, x), 0) cuts seconds off both times, so 14:35:10 and
		// 14:35:50 count as the same minute. The query does not exclude the record being saved.
		String query = " SELECT 1 " + 
				" FROM LY_CONTROLE_CAIXA " + 
				" WHERE USUARIO_LYC = :usuario " + 
				"   AND DATEDIFF(DAY, 0, DATA_FECHAMENTO) = :dataFechamento " + 
				"   AND DATEADD(MINUTE, DATEDIFF(MINUTE, 0, HORA_FECHAMENTO), 0) = DATEADD(MINUTE, DATEDIFF(MINUTE, 0, :horaFechamento), 0) " ;
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", usuario);
		params.put("dataFechamento", dataFechamento);
		params.put("horaFechamento", horaFechamento);
		
		if (Validacoes.ehNullOuVazio(getRepositorio().buscaResultadoUnicoSql(query, params))) {
			return Boolean.TRUE;
		}
		
		return Boolean.FALSE;
	}
	
	private Boolean verificarSePodeUtilizarValorAberturaInformado(BigDecimal valorAbertura) {
		// compareTo treats 0.00 as zero, which equals would not. A null or zero opening value
		// passes only for users holding the "Permite valor zerado na abertura de caixa"
		// transaction.
		if (((valorAbertura == null) || (valorAbertura.compareTo(new BigDecimal(0)) == 0)) && !servicoHades.acessoTransacao("Lyceum", "Permite valor zerado na abertura de caixa", null, false)) {
			return Boolean.FALSE;
		}
				
		return Boolean.TRUE;
	}
	
	private Boolean verificaSePodeRealizarReaberturaCaixa() {
		// Without the reopening transaction, a new opening is allowed only when no register of any
		// user has a closing date of today. The query has no user filter, and the date comes from
		// new Date() rather than servicoData.
		if (!servicoHades.acessoTransacao("Lyceum", "Reabertura de Caixa", null, false)) {
			String query = " SELECT DATA_FECHAMENTO " + 
					" FROM LY_CONTROLE_CAIXA " + 
					" WHERE DATEDIFF(DAY, 0, DATA_FECHAMENTO) = :dataAtual " ;
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("dataAtual", DataUtil.removeHorario(new Date()));
			
			if (Validacoes.ehNullOuVazio(getRepositorio().buscaResultadoUnicoSql(query, params))) {
				return Boolean.TRUE;
			}
			
			return Boolean.FALSE;
		}
				
		return Boolean.TRUE;
	}
	
	/**
	 * The closing value must equal the opening value plus credits minus refunds. For example, an
	 * opening of 100, credits of 350 and refunds of 50 give 400, and a closing value of 400.00
	 * also passes through compareTo.
	 */
	private Boolean verificaSeValorFechamentoEstaCorreto(Long idAbertura, BigDecimal valorAbertura, BigDecimal valorFechamento) {
		Validacoes.validarCampoObrigatorio(idAbertura, "ID da Abertura");
		Validacoes.validarCampoObrigatorio(valorAbertura, "Valor de Abertura");
		Validacoes.validarCampoObrigatorio(valorFechamento, "Valor do Fechamento");
		
		// Counts only credit items without a charge or discount type, skips BANCO payments that
		// have no deposit bank, and skips entries listed in VW_LANC_CREDITO_REMOVIDO. ISNULL makes
		// an empty set sum to 0, and ABS keeps the total positive.
		String query = " SELECT ABS(ISNULL(SUM(ic.VALOR),0)) AS valorLancamentos " + 
				" FROM LY_LANC_CREDITO lc " + 
				" JOIN LY_ITEM_CRED ic ON lc.LANC_CRED = ic.LANC_CRED " + 
				" WHERE TIPO_ENCARGO IS NULL " + 
				"   AND TIPODESCONTO IS NULL " + 
				"   AND ID_ABERTURA IS NOT NULL " + 
				"   AND ID_ABERTURA = :idAbertura " + 
				"   AND (TIPO_PAGAMENTO <> 'BANCO' OR (TIPO_PAGAMENTO = 'BANCO' AND BANCO_DEPOSITO IS NOT NULL))  " + 
				"   AND NOT EXISTS (SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO cr WHERE cr.LANC_CRED = lc.LANC_CRED)"; 

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idAbertura", idAbertura);
		
		BigDecimal valorLancamentos = getRepositorio().buscaResultadoUnicoSql(query, params).getBigDecimal("valorLancamentos");
		
		String sql = " SELECT ABS(ISNULL(SUM(d.VALOR),0)) AS valorDevolucao\t    " + 
				  	  "\t\tFROM LY_DEVOLUCAO d \t\t\t\t\t\t\t " + 
				      "\t\t\tWHERE d.ID_ABERTURA IS NOT NULL  \t\t\t\t\t" + 
				      "         AND d.ID_ABERTURA =:idAbertura                   " ;
		
		// The same params map is reused because both queries bind only :idAbertura.
		BigDecimal valorDevolucao = getRepositorio().buscaResultadoUnicoSql(sql, params).getBigDecimal("valorDevolucao");
		
		BigDecimal valorTotal = valorLancamentos.add(valorAbertura);
		BigDecimal valorFinal = valorTotal.subtract(valorDevolucao);
		
		if (valorFinal.compareTo(valorFechamento) == 0) {
			return Boolean.TRUE;
		}
		
		return Boolean.FALSE;
	}
	
	private Boolean verificaSePodeFecharCaixaDeOutroUsuario(String usuarioAbertura, String usuarioFechamento) {
		
		Validacoes.validarCampoObrigatorio(usuarioAbertura, "Usuário de Abertura");
		Validacoes.validarCampoObrigatorio(usuarioFechamento, "Usuário de Fechamento");
		
		// A privileged closing user may close anyone's register; otherwise the two user names must
		// match exactly, including case.
		Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(usuarioFechamento);
		
		if (!usuarioPrivilegiado && !usuarioAbertura.equals(usuarioFechamento)) {
			return Boolean.FALSE;
		}
		
		return Boolean.TRUE;
	}
	
	private Boolean verificaSePodeRemoverCaixa(Long idAbertura) {
		Validacoes.validarCampoObrigatorio(idAbertura, "ID da Abertura");
		
		// Removal is blocked as soon as any credit entry references this opening id.
		String query = " SELECT 1 " + 
				" FROM LY_LANC_CREDITO " + 
				" WHERE ID_ABERTURA = :idAbertura " ;
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idAbertura", idAbertura);
		
		if (Validacoes.ehNullOuVazio(getRepositorio().buscaResultadoUnicoSql(query, params))) {
			return Boolean.TRUE;
		}
		
		return Boolean.FALSE;
	}

	@Override
	public void validaCaixa(String usuario) {
		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, null);

		// Unlike validaAberturaFechamentoCaixaCorreto, the flag must equal "S" ignoring case, and
		// the opening check runs first, so a missing opening for today is reported before a
		// register still pending from an earlier day.
		if ("S".equalsIgnoreCase(opcoes.getUtiliza_caixa())) {
			verificaAberturaDeCaixa(usuario);
			verificaFechamentoDeCaixa(usuario);
		}
	}
}
