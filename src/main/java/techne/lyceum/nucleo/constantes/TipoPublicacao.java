package techne.lyceum.nucleo.constantes;

/**
 * Define o tipo do objeto onde a notícia (publicação) será direcionada
 *
 */
public enum TipoPublicacao {
	/**
	 * Constant names are the text form; renaming one changes name() and valueOf lookups.
	 */
	PublicacaoDocente, PublicacaoDisciplina, PublicacaoTurma
}
