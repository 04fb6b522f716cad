/*
 * Answers fiscal-printer questions through the injected Repositorio. Whether a fiscal printer is
 * used, and how many copies to print, come from the S_VALIDA_IMPRESSORA procedure. Whether a
 * printer exists for a machine, and its settings, come from LY_IMP_FISCAL. A payment's
 * authentication string is built from the student's faculty, the date, the amount, the user, a
 * sequence number and the printer code, and is then written to LY_LANC_CREDITO. The update only
 * stores the string it is given, so the caller builds it first with montaStringAutenticacaoFiscal.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.data.storedprocedures.S_valida_impressora;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("ervicoImpressoraFiscal")
public class ServicoImpressoraFiscalImpl implements ServicoImpressoraFiscal {

	private Repositorio repositorio;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	//------------------------------------------------
	// Métodos Públicos utilizados na RN
	//------------------------------------------------
	
	@Override
	@Transactional
	public Boolean utilizaImpressoraFiscal() {
		// The procedure runs with fresh params whose fields are read back afterwards. Only a
		// P_VALIDA of "S", in either case, gives true; a null value or anything else gives false.
		S_valida_impressora.Params pars = new S_valida_impressora.Params();
		S_valida_impressora.execute(this.repositorio, pars);
		
		if(pars != null && pars.getP_valida() != null && pars.getP_valida().equalsIgnoreCase("S")) {
			return true;
		}
		
		return false;
	}
	
	
	@Override
	@Transactional
	public int obterQuantidadeViasImpressoraFiscal() {
		// Runs the same procedure as utilizaImpressoraFiscal and reads back the copy count. A null
		// count gives 0, and intValue drops any fraction, so 2.0 gives 2.
		S_valida_impressora.Params pars = new S_valida_impressora.Params();
		S_valida_impressora.execute(this.repositorio, pars);

		if(pars != null && pars.getP_vias() != null)
			return pars.getP_vias().intValue();
		return 0;
	}
	
	
	@Override
	@Transactional
	public Boolean existeImpressoraFiscal(String maquina) {
		Validacoes.validarCampoObrigatorio(maquina, "Máquina");
		
		String sql = " SELECT 1 "
					  + "FROM LY_IMP_FISCAL "
					  + " WHERE UPPER(MAQUINA) = :maquina ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		// Upper-casing pairs with UPPER(MAQUINA) in the query, so the machine match ignores case.
		params.put("maquina", maquina.toUpperCase());
		
		return this.repositorio.existeRegistroSql(sql, params);
	}


	@Override
	@Transactional
	public DataMap obterConfiguracaoImpressoraFiscal(String maquina) {
		Validacoes.validarCampoObrigatorio(maquina, "Máquina");
		
		String sql = " SELECT cod_imp_fiscal, "
						  + "       porta, "
						  + "        comando "
						  + " FROM LY_IMP_FISCAL " 
						  + " WHERE UPPER(MAQUINA) = :maquina";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("maquina", maquina.toUpperCase());
		
		return this.repositorio.buscaResultadoUnicoSql(sql, params);
	}


	@Override
	@Transactional
	public String montaStringAutenticacaoFiscal(String usuario, String codAluno, String codImpFiscal, Date dataEfetivacao, BigDecimal valorPagamento) {
		// All five inputs are checked before any database work, so a missing value fails before a
		// sequence number is requested.
		Validacoes.validarCampoObrigatorio(usuario, "Usuário");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codImpFiscal, "Código da Impressora Fiscal");
		Validacoes.validarCampoObrigatorio(dataEfetivacao, "Data de Efetivação");
		Validacoes.validarCampoObrigatorio(valorPagamento, "Valor do Pagamento");
		
		String sqlAluno = " SELECT f.NOME_ABREV "
							 + " FROM LY_ALUNO a INNER JOIN "
							 + "      LY_CURSO c ON a.CURSO = c.CURSO INNER JOIN "
							 + "      LY_FACULDADE f ON c.FACULDADE = f.FACULDADE "
						+ " WHERE a.ALUNO = :codAluno ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		
		// The faculty's short name is reached through the student's course. A missing row or an
		// empty name falls to the else branch, which throws.
		Object objNomeAbrevFaculdade = this.repositorio.buscaPrimeiroCampoSql(sqlAluno, params);
		String nomeAbrevFaculdade = null;
		
		if(objNomeAbrevFaculdade != null && !Validacoes.ehNullOuVazio((String)objNomeAbrevFaculdade)) {
			nomeAbrevFaculdade = (String)objNomeAbrevFaculdade;
			
			// Obtendo o SEQ de autenticação.
			Get_numero.Params pars = new Get_numero.Params();
			// Get_numero is called with type 'Autentica' and base '0'; its P_LASTNUM output
			// becomes the sequence part of the string.
			pars.setP_tipo("Autentica");
			pars.setP_base("0");
			Get_numero.execute(this.repositorio, pars);
			BigDecimal sequencialAutentica = pars.getP_lastnum();
			
			SimpleDateFormat sdfDia = new SimpleDateFormat("dd");
			SimpleDateFormat sdfMes = new SimpleDateFormat("MM");
			SimpleDateFormat sdfAno = new SimpleDateFormat("yy");
			
			// Pieces are appended with no separators. For example, short name 'ESCOLA NORTE' gives
			// 'ESCOLA', a date on the 5th of March gives '0503' plus the two-digit year, then
			// comes the formatted negated amount, then user 'operador1' gives 'OPERADOR', sequence
			// 123 gives '123', and printer code 'IF01' ends the string.
			StringBuilder ret = new StringBuilder();
			ret.append(nomeAbrevFaculdade.substring(0, Math.min(6, nomeAbrevFaculdade.length()))); // Pegando até 6 primeiros caracteres do nome abreviado da Faculdade.
			ret.append(sdfDia.format(dataEfetivacao));
			ret.append(sdfMes.format(dataEfetivacao));
			ret.append(sdfAno.format(dataEfetivacao));
			// Valor multiplicado por -1, pois é um crédito.
			ret.append(Formatador.formataValorPagamentoParaAutenticacaoFiscal(valorPagamento.multiply(new BigDecimal(-1))));
			// Names shorter than 8 characters are kept whole and upper-cased, so 'adm' becomes
			// 'ADM'.
			ret.append(usuario.substring(0, usuario.length() >= 8 ? 8 : usuario.length()).toUpperCase()); // Pegando até 8 primeiros caracteres do usuário.
			// longValue drops any fraction and adds no padding, so the width of this part grows
			// with the sequence value.
			ret.append(sequencialAutentica.longValue());
			ret.append(codImpFiscal);
			
			return ret.toString();
		}else {
			// The message is looked up by key in MensagemLyceum, and the exception stops the whole
			// build.
			throw new LyceumException(MensagemLyceum.get("ServicoImpressoraFiscal.montagem.string.autenticacao.erro.obter.nome.faculdade"));
		}
	}


	@Override
	@Transactional
	public void atualizaAutenticacaoLancCredito(Long lancCred, String strAutenticacao) {
		Validacoes.validarCampoObrigatorio(lancCred, "Lanc Crédito");
		Validacoes.validarCampoObrigatorio(strAutenticacao, "String de Autenticação");
		
		String sqlAtualiza = " UPDATE LY_LANC_CREDITO " 
						 + " SET AUTENTICACAO = :strAutenticacao "
						 + " WHERE LANC_CRED = :lancCred ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("strAutenticacao", strAutenticacao);
		params.put("lancCred", lancCred);
		
		// Overwrites AUTENTICACAO on the LY_LANC_CREDITO row whose LANC_CRED equals lancCred,
		// using the string as given.
		this.repositorio.executaSQL(sqlAtualiza, params);
	}
}
