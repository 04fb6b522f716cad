package techne.lyceum.nucleo.rn;

public interface ServicoGradeEletivas {
	
	/**
	 * Returns a String for one course, turn, curriculum and group.
	 */
	String obterGradeEletivasCurriculo(String curso, String turno, String curriculo, String grupoDisc);
}
