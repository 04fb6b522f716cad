package techne.lyceum.util;

import bsh.EvalError;
import bsh.Interpreter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;

/**
 * Efetivamente realiza o parse da fórmula aritmética.
 */
public class ParserFormulaAritmetica {

	private static final String ISNULL = "ISNULL";

	private static final String TRUNCATE = "TRUNCATE";

	private static final String ROUND = "ROUND";

	private static final String MIN = "MIN";

	private static final String MAX = "MAX";

	private static final String ABRE_PAR = "(";

	private static final String FECHA_PAR = ")";

	private static final String SINAL_ADICAO = "+";

	private static final String SINAL_SUBTRACAO = "-";

	private static final String SINAL_MULTIPLICACAO = "*";

	private static final String SINAL_DIVISAO = "/";

	/**
	 * The whole formula may hold only word characters, whitespace, dots, parentheses, commas and
	 * the four operators; an empty formula matches.
	 */
	private static final Pattern CARACTERES_FORMULA = Pattern.compile("[\\w\\s\\.\\(\\),\\*\\+/\\-]*");

	/**
	 * Each run of word characters and dots must be a number, a function name, "null" or a key of
	 * the variable map.
	 */
	private static final Pattern TERMO_FORMULA = Pattern.compile("[\\w\\.]+");

	/**
	 * Accepts e.g. "12", "3.", ".5", "1.5e3" and "2d"; the exponent takes digits only, with no
	 * sign.
	 */
	private static final Pattern NUMERO = Pattern.compile("(\\d+\\.?\\d*|\\.\\d+)([eE]\\d+)?[dDfFlL]?");

	/**
	 * Efetua o parse de uma fórmula aritmética
	 * 
	 * @param formula
	 *            String com a fórmula a ser avaliada
	 * @param variaveis
	 *            Mapa que relaciona as variáveis envolvidas com os respectivos
	 *            valores
	 * @return Retorna o resultado do cálculo da fórmula
	 */
	public static BigDecimal parse(String formula, DataMap variaveis) {
		Interpreter i = new Interpreter();
		Object resultado = null;
		try {
			i.set("funcoesParser", new FuncoesParser());
			for (String chave : variaveis.keySet()) {
				if (Validacoes.ehNullOuVazio(variaveis.get(chave))) {
					// An empty variable becomes a literal null as the first argument of ISNULL,
					// and 0 everywhere else; the match is exact, so "ISNULL( x," with spaces is
					// not rewritten.
					formula=formula.replace("ISNULL("+chave+",", "ISNULL(null,");
					i.set(chave, 0);
				} else {
					try {
						// A value that does not parse as a number is left unset in the
						// interpreter.
						i.set(chave, new Double(variaveis.get(chave).toString()));
					} catch (NumberFormatException e) {
					}
				}
			}
			// Runs after the ISNULL rewrite, which is why "null" is an allowed term.
			if (!ehFormulaPermitida(formula, variaveis)) {
				return null;
			}
			// Translation must follow the check, since names like Math.max would not pass it.
			formula = traduz(formula);
			resultado = i.eval(formula);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		// Returns null when the formula is rejected, evaluation fails or the result is not a
		// finite number, such as Infinity.
		try {
			return resultado == null ? null : new BigDecimal(resultado.toString());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Verifica se a fórmula contém apenas números, operadores, parênteses,
	 * vírgulas, as funções do sistema e as variáveis informadas.
	 */
	private static boolean ehFormulaPermitida(String formula, DataMap variaveis) {
		if (formula == null || !CARACTERES_FORMULA.matcher(formula).matches()) {
			return false;
		}
		Matcher m = TERMO_FORMULA.matcher(formula);
		while (m.find()) {
			String termo = m.group();
			if (!NUMERO.matcher(termo).matches() && !verificaSeTokenEhFuncao(termo) && !"null".equals(termo)
					&& !variaveis.keySet().contains(termo)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Traduz alguns nomes de funções da fórmula para uma posterior avaliação.
	 * 
	 * @param formula
	 *            String com a fórmula a ser traduzida
	 * @return Retorna a fórmula pronta devidamente traduzida
	 */
	public static String traduz(String formula) {
		// replaceAll matches the names anywhere in the text, not only as whole words.
		formula = formula.replaceAll(MAX, "Math.max");
		formula = formula.replaceAll(MIN, "Math.min");
		formula = formula.replaceAll(ROUND, "funcoesParser.round");
		formula = formula.replaceAll(TRUNCATE, "funcoesParser.truncate");
		formula = formula.replaceAll(ISNULL, "funcoesParser.isNull");
		return formula;
	}

	/**
	 * Efetua o isolamento de cada variável/prova da fórmula aritmética,
	 * ignorando números ou valores vazios.
	 * 
	 * @param formula
	 *            String com a fórmula
	 * @return Retona uma lista de variáveis isoladas pelo parser.
	 */
	public static List<String> isolaProvas(String formula) {
		// Turning function names into "|" lets the split drop them. Example: "MAX(P1, P2*2)+P1"
		// gives [P1, P2].
		formula = formula.replace(ISNULL, "|");
		formula = formula.replace(MAX, "|");
		formula = formula.replace(MIN, "|");
		formula = formula.replace(TRUNCATE, "|");
		formula = formula.replace(ROUND, "|");

		String[] itensF = formula.split("\\W");
		List<String> listaRetorno = new ArrayList<String>();
		for (int i = 0; i < itensF.length; i++) {
			if (!Validacoes.ehNumerico(itensF[i]) && !Validacoes.ehNullOuVazio(itensF[i])) {
				listaRetorno.add(itensF[i]);
			}
		}

		// The HashSet removes duplicates; sorting then gives a stable order.
		listaRetorno = new ArrayList<String>(new HashSet<String>(listaRetorno));

		Collections.sort(listaRetorno);

		return listaRetorno;
	}

	/**
	 * Throws LyceumException on the first problem found and returns normally when the formula is
	 * valid.
	 */
	public static void validaFormula(String formula) {
		// verifica se a fórmula foi definida
		Validacoes.validarCampoObrigatorio(formula, "F\u00f3rmula a ser validada");

		// cria a lista de todos os tokens (menor possível) da fórmula
		List<String> listaToken = tokenizaFormula(formula);

		validaExpressao(listaToken, null);
	}

	/**
	 * indiceErro is null at the top level, giving 1-based positions; for a function argument it
	 * offsets positions into the whole formula.
	 */
	private static void validaExpressao(List<String> listaToken, Integer indiceErro) {
		Validacoes.validarCampoObrigatorio(listaToken, "Lista de Tokens");
		int contAbrePar = 0;
		int contFechaPar = 0;

		for (int i = 0; i < listaToken.size(); i++) {
			String tokenAtual = listaToken.get(i);
			String tokenPosterior = (i + 1 >= listaToken.size()) ? null : listaToken.get(i + 1);

			String errorMsgIndex = "Erro na posi\u00e7\u00e3o " + ((indiceErro == null) ? i + 1 : indiceErro + i) + " : ";

			if (ABRE_PAR.equals(tokenAtual)) {
				contAbrePar++;

				if (i == listaToken.size()) {
					throw new LyceumException(errorMsgIndex + Mensagem.get("lyceum.aplicacao.validacao.formula.erro.abertura.parenteses"));
				} else if (!verificaSeTokenEhAlfaNum(tokenPosterior) && (!ABRE_PAR.equals(tokenPosterior))) {
					throw new LyceumException(errorMsgIndex + Mensagem.get("lyceum.aplicacao.validacao.formula.erro.abertura.parenteses"));
				}
			} else if (verificaSeTokenEhAlfaNum(tokenAtual)) {
				// Function names also match the alphanumeric test, so this check must come before
				// the variable branch.
				if (verificaSeTokenEhFuncao(tokenAtual)) {
					if (!ABRE_PAR.equals(tokenPosterior)) {
						throw new LyceumException(errorMsgIndex + Mensagem.get("lyceum.aplicacao.validacao.formula.erro.declaracao.funcao", tokenAtual));
					} else {
						// verifica se a função está sendo declarada corretamente
						if (ROUND.equals(tokenAtual) || MIN.equals(tokenAtual) || MAX.equals(tokenAtual) || TRUNCATE.equals(tokenAtual) || ISNULL.equals(tokenAtual)) {
							int numeroArgs;
							// ISNULL takes three arguments, the other functions two.
							if (ISNULL.equals(tokenAtual)) {
								numeroArgs = 3;
							} else {
								numeroArgs = 2;
							}
							int contParentesesAbertos = 0;
							int contParentesesFechados = 0;
							// Skips the function name and its "(".
							int ponteiroValidacaoFuncao = i + 2;
							int inicioExpressao = ponteiroValidacaoFuncao;
							int fimExpressao = 0;
							int contArgumentos = 0;
							for (int j = 1; j <= numeroArgs; j++) {
								String tokenTemp;
								// An argument ends where the parentheses inside it balance and the
								// next token is "," or ")". Example: ROUND(a+b,2) yields the
								// arguments [a,+,b] and [2].
								for (; ponteiroValidacaoFuncao < listaToken.size(); ponteiroValidacaoFuncao++) {
									tokenTemp = listaToken.get(ponteiroValidacaoFuncao);
									if (tokenTemp == null) {
										break;
									}
									if (ABRE_PAR.equals(tokenTemp)) {
										contParentesesAbertos++;
									} else if (FECHA_PAR.equals(tokenTemp)) {
										contParentesesFechados++;
									}
									// Reaching the last token without closing the argument means
									// the call is not closed.
									if (ponteiroValidacaoFuncao + 1 >= listaToken.size()) {
										throw new LyceumException(errorMsgIndex + Mensagem.get("lyceum.aplicacao.validacao.formula.erro.declaracao.funcao.nao.fechada", tokenAtual));
									} else if ((contParentesesAbertos == contParentesesFechados) && (",".equals(listaToken.get(ponteiroValidacaoFuncao + 1)) || FECHA_PAR.equals(listaToken.get(ponteiroValidacaoFuncao + 1)))) {
										contArgumentos++;
										fimExpressao = ponteiroValidacaoFuncao + 1;
										List<String> listaTokensExpressao = listaToken.subList(inicioExpressao, fimExpressao);
										validaExpressao(listaTokensExpressao, inicioExpressao + ((indiceErro == null) ? i + 1 : indiceErro));
										// Skips the "," or ")" that ended the argument.
										ponteiroValidacaoFuncao += 2;
										inicioExpressao = ponteiroValidacaoFuncao;
										break;
									}
								}
								// verifica se o argumento atual não foi encontrado
								if (contArgumentos < j) {
									throw new LyceumException(errorMsgIndex + Mensagem.get("lyceum.aplicacao.validacao.formula.erro.parametros.funcao", tokenAtual, numeroArgs));
								}
							}
							// Resumes after the function's ")"; its "(" and ")" never reach the
							// outer counters.
							i = ponteiroValidacaoFuncao - 1;
							if (contArgumentos != numeroArgs) {
								throw new LyceumException(errorMsgIndex + Mensagem.get("lyceum.aplicacao.validacao.formula.erro.parametros.funcao", tokenAtual, numeroArgs));
							}
						}
					}
				} else {// variável
					// A variable may be followed only by an operator, ")", "," or the end.
					if ((tokenPosterior != null) && (!verificaSeTokenEhOperacao(tokenPosterior) && (!FECHA_PAR.equals(tokenPosterior)) && !",".equals(tokenPosterior))) {
						throw new LyceumException(errorMsgIndex + Mensagem.get("lyceum.aplicacao.validacao.formula.erro.declaracao.variavel", tokenAtual));
					}
				}
			} else if (verificaSeTokenEhOperacao(tokenAtual)) {
				// An operator must be followed by an operand, a function or "("; a trailing
				// operator fails because the next token is null.
				if (i == listaToken.size() || !(verificaSeTokenEhAlfaNum(tokenPosterior) || verificaSeTokenEhFuncao(tokenPosterior) || ABRE_PAR.equals(tokenPosterior))) {
					throw new LyceumException(errorMsgIndex + Mensagem.get("lyceum.aplicacao.validacao.formula.erro.colocacao.operador", tokenAtual));
				}
			} else {// vírgula ou FECHA_PAR
				// Argument sublists never hold their delimiters, so a comma here lies outside any
				// function call.
				if (",".equals(tokenAtual)) {
					throw new LyceumException(errorMsgIndex + Mensagem.get("lyceum.aplicacao.validacao.formula.erro.colocacao.virgula"));
				} else if (FECHA_PAR.equals(tokenAtual)) {
					contFechaPar++;

					// ")" may be followed only by an operator, another ")", "," or the end.
					if ((tokenPosterior != null) && (!verificaSeTokenEhOperacao(tokenPosterior) && !FECHA_PAR.equals(tokenPosterior) && (!",".equals(tokenPosterior)))) {
						throw new LyceumException(errorMsgIndex + Mensagem.get("lyceum.aplicacao.validacao.formula.erro.fechamento.parenteses"));
					}
				}
			}
		}

		// Counts only parentheses outside function calls and reports no position.
		if (contFechaPar != contAbrePar) {
			throw new LyceumException(Mensagem.get("lyceum.aplicacao.validacao.formula.erro.abertura.e.fechamento.parenteses"));
		} else {
			return;
		}
	}

	/**
	 * Efetua o processamento da fórmula, dividindo em tokens os itens
	 * necessários para a validação
	 * 
	 * @param formula
	 *            String com a fórmula a ser dividida
	 * @return Parcelas da fórmula dividida em itens
	 */
	public static List<String> tokenizaFormula(String formula) {

		List<String> listaToken = new ArrayList<String>();

		// Whitespace and any other character are dropped; dotted runs stay one token. Example:
		// "ROUND(n1 * 2,0)" gives [ROUND, (, n1, *, 2, ",", 0, )].
		Pattern p = Pattern.compile("[\\w\\.]+|[\\(\\,\\*\\+\\)\\/\\-]");

		Matcher m = p.matcher(formula);

		while (m.find()) {
			listaToken.add(m.group());
		}
		return listaToken;
	}

	/**
	 * Verifica se o token em questão corresponde a uma função específica definida
	 * pelo sistema
	 * 
	 * @param token
	 *            Texto a ser verificado
	 * @return Retorna TRUE quando for uma função válida
	 */
	private static Boolean verificaSeTokenEhFuncao(String token) {
		if (ISNULL.equals(token))
			return true;
		else if (MAX.equals(token))
			return true;
		else if (MIN.equals(token))
			return true;
		else if (ROUND.equals(token))
			return true;
		else if (TRUNCATE.equals(token))
			return true;
		else
			return false;
	}

	/**
	 * Verifica se dado token equivale a uma operação matemática de da fórmula
	 * 
	 * @param token
	 *            String a ser verificada
	 * @return Retorna TRUE quando um dos operadores matemáticos é encontrado
	 */
	private static Boolean verificaSeTokenEhOperacao(String token) {
		if (SINAL_ADICAO.equals(token)) {
			return true;
		} else if (SINAL_SUBTRACAO.equals(token)) {
			return true;
		} else if (SINAL_DIVISAO.equals(token)) {
			return true;
		} else if (SINAL_MULTIPLICACAO.equals(token)) {
			return true;
		}
		return false;
	}

	/**
	 * Verifica se dado token compreende a uma variável ou alfa numérico
	 * 
	 * @param token
	 *            Combinação de alfa numéricos
	 * @return Retorna True quando for uma variável simples composta de números e
	 *         letras
	 */
	private static Boolean verificaSeTokenEhAlfaNum(String token) {
		// "\w" includes digits and underscore; "1.5" fails it and falls through to the numeric
		// test.
		boolean ehAlphaNum = false;

		if (token == null) {
			ehAlphaNum = false;
		} else if (token.matches("[\\w]+")) {
			ehAlphaNum = true;
		} else if (Validacoes.ehNumerico(token)) {
			ehAlphaNum = true;
		} else {
			ehAlphaNum = false;
		}
		return ehAlphaNum;
	}
}
