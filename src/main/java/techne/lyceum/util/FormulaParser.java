package techne.lyceum.util;

import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import techne.lyceum.nucleo.rn.ServicoDisciplina;

/**
 * 
 * Parser de formulas de equivalencia de disciplinas (operadores E, OU e
 * parenteses), montadas em uma arvore binaria e resolvidas a partir das
 * disciplinas cursadas passadas como parametro
 * 
 */
public class FormulaParser {

	private static final String OU = "OU";

	private static final String E = "E";

	private static final String ABRE_PAR = "(";

	private static final String FECHA_PAR = ")";

	// Servico usado para listar as disciplinas cursadas do aluno
	private ServicoDisciplina servico;

	/**
	 * Enum com palavras chaves
	 * 
	 * 
	 */
	private static enum FormulaToken {
		/**
		 * Operador OU
		 */
		OU,
		/**
		 * Operador e
		 */
		E,
		/**
		 * Abre Parentese
		 */
		ABRE_PAR,
		/**
		 * Fecha Parentese
		 */
		FECHA_PAR,
		/**
		 * Nome de uma variavel
		 */
		VARIAVEL;
	}

	boolean expressaoParcialSatisfeita = false;

	public FormulaParser(final ServicoDisciplina servico) {
		this.servico = servico;
	}

	/**
	 * 
	 * @param formula
	 * @return boolean
	 */
	public boolean validaFormula(String formula) {
		// The spaces around parentheses make the Scanner split "(A" into "(" and "A". For example,
		// "(A E B)" becomes " ( A E B ) ".
		formula = formula.replaceAll("\\(", " \\( ");
		formula = formula.replaceAll("\\)", " \\) ");
		final Scanner s = new Scanner(formula);
		s.useDelimiter("\\s+");
		int numeroParenteses = 0;
		FormulaToken lastToken = null;
		while (s.hasNext()) {
			// Pega o primeiro token
			String token = s.next();
			// Operators are matched case-insensitively, so "ou" and "e" also count as operators.
			if (OU.equalsIgnoreCase(token)) {
				// Validacao impedir que coloque o OU | E antes dos parenteses
				// que nao tem dados ex.: () OR | E OU | E (
				if ((lastToken == null) || (lastToken == FormulaToken.OU) || (lastToken == FormulaToken.E)
						|| (lastToken == FormulaToken.ABRE_PAR)) {
					return false;
				} else {
					lastToken = FormulaToken.OU;
				}
			} else if (E.equalsIgnoreCase(token)) {
				// Validacao impedir que coloque o OU | E antes dos parenteses
				// que nao tem dados ex.: () OR | E OU | E (
				if ((lastToken == null) || (lastToken == FormulaToken.OU) || (lastToken == FormulaToken.E)
						|| (lastToken == FormulaToken.ABRE_PAR)) {
					return false;
				}
				lastToken = FormulaToken.E;
			} else if (ABRE_PAR.equalsIgnoreCase(token)) {
				// A "(" directly after a name or ")" is rejected, because there is no implicit
				// operator between operands.
				if ((lastToken == FormulaToken.FECHA_PAR) || (lastToken == FormulaToken.VARIAVEL)) {
					return false;
				} else {
					lastToken = FormulaToken.ABRE_PAR;
					numeroParenteses++;
				}
			} else if (FECHA_PAR.equalsIgnoreCase(token)) {
				if ((lastToken == null) || (lastToken == FormulaToken.OU) || (lastToken == FormulaToken.E)
						|| (lastToken == FormulaToken.ABRE_PAR)) {
					return false;
				} else {
					numeroParenteses--;
					// A negative depth means a ")" arrived with no matching "(".
					if (numeroParenteses < 0) {
						return false;
					}
					lastToken = FormulaToken.FECHA_PAR;
				}
			} else {
				if ((lastToken == FormulaToken.FECHA_PAR) || (lastToken == FormulaToken.VARIAVEL)) {
					// Dois nomes de dependencias em sequencia
					return false;
				} else {
					lastToken = FormulaToken.VARIAVEL;
				}
			}
		}

		if (numeroParenteses > 0) {
			return false;
		}

		// Valida a ultima expressao como com E | OU no final que e invalida
		if ((lastToken == FormulaToken.E) || (lastToken == FormulaToken.OU)) {
			return false;
		}
		// A blank formula has no tokens and passes validation.
		return true;

	}

	/**
	 * Obtem os codigos das disciplinas equivalentes de um Aluno. ATENÇÃO:
	 * capturando disciplinas de historico e matricula - utilizando o servico
	 * de disciplina
	 * 
	 * @param idAluno
	 * @param formula
	 * @return Set
	 */
	public Set<String> obterCodigosDisciplinasEquivalentes(final String idAluno, final String formula) {
		final List<String> cursadas = servico.listarDisciplinasCursadasHistoricoEMatricula(idAluno, false);
		return obterCodigosDisciplinasEquivalentes(formula, cursadas);
	}

	/**
	 * Obtem os codigos das disciplinas equivalentes de um Aluno
	 * 
	 * @param formula
	 * @param disciplinasCursadas
	 * @return Set
	 */
	public Set<String> obterCodigosDisciplinasEquivalentes(String formula, final List<String> disciplinasCursadas) {
		// The same padding as in validaFormula is needed, because the tree builder looks for
		// operators surrounded by spaces, such as " OU ".
		formula = formula.replaceAll("\\(", " \\( ");
		formula = formula.replaceAll("\\)", " \\) ");
		final Arvore arvore = Arvore.montaArvore(formula);
		return arvore.resolve(this, disciplinasCursadas);
	}

	/**
	 * Tipo composto a partir de um Enum, um valor de Expressao
	 * 
	 * 
	 */
	private static class Expressao {
		FormulaToken token;
		String valor;

		/**
		 * Construtor generico
		 * 
		 * @param token
		 * @param valor
		 */
		public Expressao(final FormulaToken token, final String valor) {
			this.token = token;
			this.valor = valor;
		}

		@Override
		public String toString() {
			return valor;
		}
	}

	/**
	 * Arvore binaria de suporte ao tipo Expressao para implementar as operacoes
	 * de arvore (construtor, parser e resolucao da formula).
	 * 
	 * 
	 */
	private static class Arvore {
		Expressao raiz;
		Arvore ramoEsquerdo;
		Arvore ramoDireito;

		/**
		 * 
		 * @param formula
		 * @return raiz da arvore montada a partir da formula
		 */
		public static Arvore montaArvore(String formula) {
			String formEsquerda = null;
			String formDireita = null;

			formula = formula.trim();

			// Validacao dos parametros e composicao dos parenteses para poder
			// ser montado a arvore
			int indiceAbrePar = formula.indexOf(ABRE_PAR);

			int indiceFechaPar = -1;
			if (indiceAbrePar >= 0) {
				int numAbertos = 1;
				for (int i = indiceAbrePar + 1; i < formula.length(); i++) {
					char c = formula.charAt(i);
					if (c == '(') {
						numAbertos++;
					} else if (c == ')') {
						numAbertos--;
						if (numAbertos == 0) {
							indiceFechaPar = i;
							break;
						}
					}
				}
			}

			// Posiciona a formula juntamente com suas tags
			if ((indiceAbrePar == 0) && (formula.length() == indiceFechaPar + 1)) {
				return montaArvore(formula.substring(1, indiceFechaPar));
			}
			String proxOp = null;
			int indiceProxOp = -1;
			int indiceBusca;
			// When the formula starts with a group, the operator search begins after that group,
			// so operators inside it are skipped.
			if (indiceAbrePar == 0) {
				indiceBusca = indiceFechaPar + 1;
			} else {
				indiceBusca = 0;
			}

			final String formulaAux = formula.toUpperCase();
			final int indiceOu = formulaAux.indexOf(" " + OU + " ", indiceBusca);
			final int indiceE = formulaAux.indexOf(" " + E + " ", indiceBusca);

			if ((indiceOu == -1) && (indiceE == -1)) {
				proxOp = null;
			} else {
				if (indiceOu == -1) {
					proxOp = E;
					indiceProxOp = indiceE;
				} else {
					if (indiceE == -1) {
						proxOp = OU;
						indiceProxOp = indiceOu;
					} else {
						// The earliest operator splits the formula and E and OU have no precedence
						// over each other. "A E B OU C" splits into A and "B OU C".
						if (indiceE < indiceOu) {
							proxOp = E;
							indiceProxOp = indiceE;
						} else {
							proxOp = OU;
							indiceProxOp = indiceOu;
						}
					}
				}
			}

			// Cria a arvore de acordo com cada root e ramo inicializada com a
			// expressao dentro do parenteses
			if (OU.equalsIgnoreCase(proxOp)) {
				formEsquerda = formula.substring(0, indiceProxOp);
				// This skips " OU ", that is 2 + 2 = 4 characters, to reach the right operand.
				formDireita = formula.substring(indiceProxOp + OU.length() + 2);
				final Arvore a = new Arvore();
				a.raiz = new Expressao(FormulaToken.OU, OU);
				a.ramoEsquerdo = montaArvore(formEsquerda);
				a.ramoDireito = montaArvore(formDireita);
				return a;
			} else if (E.equalsIgnoreCase(proxOp)) {
				formEsquerda = formula.substring(0, indiceProxOp);
				formDireita = formula.substring(indiceProxOp + E.length() + 2);
				final Arvore a = new Arvore();
				a.raiz = new Expressao(FormulaToken.E, E);
				a.ramoEsquerdo = montaArvore(formEsquerda);
				a.ramoDireito = montaArvore(formDireita);
				return a;
			} else {
				final Arvore a = new Arvore();
				// A leaf holds the trimmed discipline code.
				a.raiz = new Expressao(FormulaToken.VARIAVEL, formula.trim());
				return a;
			}
		}

		/**
		 * 
		 * @param self
		 * @param cursadas
		 * @return codigos das disciplinas cursadas que satisfazem a formula
		 */
		public Set<String> resolve(final FormulaParser self, final List<String> cursadas) {

			Set<String> resultado = new HashSet<String>();

			if ((ramoEsquerdo != null) && (ramoDireito != null)) {
				// For OU, both branches are always evaluated. The left result is returned if it is
				// non-empty, otherwise the right one.
				if (raiz.token == FormulaToken.OU) {
					final Set<String> resEsq = ramoEsquerdo.resolve(self, cursadas);
					final Set<String> resDir = ramoDireito.resolve(self, cursadas);
					if (!resEsq.isEmpty()) {
						return resEsq;
					} else if (!resDir.isEmpty()) {
						return resDir;
					} else {
						return resultado;
					}
				} else if (raiz.token == FormulaToken.E) {
					final Set<String> resEsq = ramoEsquerdo.resolve(self, cursadas);
					final Set<String> resDir = ramoDireito.resolve(self, cursadas);
					// For E, both sides must match and the result is the union of their codes.
					if (resEsq.isEmpty() || resDir.isEmpty()) {
						return resultado;
					}
					resultado.addAll(resEsq);
					resultado.addAll(resDir);
					return resultado;
				}
			} else {
				// A leaf matches only by exact, case-sensitive equality with a taken discipline.
				if (cursadas.contains(raiz.valor)) {
					resultado.add(raiz.valor);
					return resultado;
				}
			}
			return resultado;
		}

		@Override
		public String toString() {
			if ((ramoEsquerdo == null) && (ramoDireito == null)) {
				return raiz.toString();
			}
			return "(" + ramoEsquerdo + ") - " + raiz.toString() + " - (" + ramoDireito + ")";
		}
	}
}
