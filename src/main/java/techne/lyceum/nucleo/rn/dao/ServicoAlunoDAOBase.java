package techne.lyceum.nucleo.rn.dao;
import java.util.ArrayList;
import java.util.List;
import techne.data.DataMap;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;

/**
 * Base DAO for the student table: table name and column definitions.
 */
public abstract class ServicoAlunoDAOBase extends ServicoDAO<Ly_aluno>  {
	/**
	 * Physical table name this DAO targets. It is returned as a literal, so renaming the table
	 * means changing it here.
	 */
	public String getTabela() {
		return "LY_ALUNO";
	}

	/**
	 * Builds the column metadata for LY_ALUNO as a new list on every call, so a caller may change
	 * the result without affecting later calls. There are 42 entries in insertion order, from
	 * ALUNO at index 0 to NOME_SOCIAL at index 41. Anything that reads them by position depends on
	 * this order.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// ArrayList keeps the order of add calls. Moving or inserting a block shifts the index of
		// every column after it.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// Every entry carries the same three keys: nomeColuna (column name), tipoColuna (type name
		// as a string) and tamanhoColuna (size as an int literal). A new column must repeat all
		// three with these exact key spellings, or it will not match the others.
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);
		DataMap candidato = new DataMap();
		candidato.put("nomeColuna", "CANDIDATO");
		candidato.put("tipoColuna", "T_CODIGO");
		candidato.put("tamanhoColuna", 20);
		listaColunas.add(candidato);
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);
		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", 20);
		listaColunas.add(turno);
		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", 20);
		listaColunas.add(curriculo);
		// Unlike the 20-wide T_CODIGO columns above, T_NUMERO_PEQUENO is declared with size 3.
		// CREDITOS uses the same pair.
		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		serie.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna", 3);
		listaColunas.add(serie);
		DataMap nome_compl = new DataMap();
		nome_compl.put("nomeColuna", "NOME_COMPL");
		nome_compl.put("tipoColuna", "T_ALFALARGE");
		nome_compl.put("tamanhoColuna", 100);
		listaColunas.add(nome_compl);
		DataMap nome_abrev = new DataMap();
		nome_abrev.put("nomeColuna", "NOME_ABREV");
		nome_abrev.put("tipoColuna", "T_ALFAMEDIUM");
		nome_abrev.put("tamanhoColuna", 50);
		listaColunas.add(nome_abrev);
		DataMap anoconcl_2g = new DataMap();
		anoconcl_2g.put("nomeColuna", "ANOCONCL_2G");
		anoconcl_2g.put("tipoColuna", "T_ANO");
		anoconcl_2g.put("tamanhoColuna", 4);
		listaColunas.add(anoconcl_2g);
		DataMap tipo_ingresso = new DataMap();
		tipo_ingresso.put("nomeColuna", "TIPO_INGRESSO");
		tipo_ingresso.put("tipoColuna", "T_CODIGO");
		tipo_ingresso.put("tamanhoColuna", 20);
		listaColunas.add(tipo_ingresso);
		DataMap ano_ingresso = new DataMap();
		ano_ingresso.put("nomeColuna", "ANO_INGRESSO");
		ano_ingresso.put("tipoColuna", "T_ANO");
		ano_ingresso.put("tamanhoColuna", 4);
		listaColunas.add(ano_ingresso);
		DataMap sem_ingresso = new DataMap();
		sem_ingresso.put("nomeColuna", "SEM_INGRESSO");
		sem_ingresso.put("tipoColuna", "T_SEMESTRE2");
		sem_ingresso.put("tamanhoColuna", 2);
		listaColunas.add(sem_ingresso);
		DataMap sit_aluno = new DataMap();
		sit_aluno.put("nomeColuna", "SIT_ALUNO");
		sit_aluno.put("tipoColuna", "T_SIT_ALUNO");
		sit_aluno.put("tamanhoColuna", 15);
		listaColunas.add(sit_aluno);
		DataMap cred_educativo = new DataMap();
		cred_educativo.put("nomeColuna", "CRED_EDUCATIVO");
		cred_educativo.put("tipoColuna", "T_SIMNAO");
		cred_educativo.put("tamanhoColuna", 1);
		listaColunas.add(cred_educativo);
		DataMap turma_pref = new DataMap();
		turma_pref.put("nomeColuna", "TURMA_PREF");
		turma_pref.put("tipoColuna", "T_CODIGO");
		turma_pref.put("tamanhoColuna", 20);
		listaColunas.add(turma_pref);
		DataMap grupo = new DataMap();
		grupo.put("nomeColuna", "GRUPO");
		grupo.put("tipoColuna", "T_CODIGO");
		grupo.put("tamanhoColuna", 20);
		listaColunas.add(grupo);
		DataMap areacnpq = new DataMap();
		areacnpq.put("nomeColuna", "AREACNPQ");
		areacnpq.put("tipoColuna", "T_CODIGO");
		areacnpq.put("tamanhoColuna", 20);
		listaColunas.add(areacnpq);
		DataMap discipoutraserie = new DataMap();
		discipoutraserie.put("nomeColuna", "DISCIPOUTRASERIE");
		discipoutraserie.put("tipoColuna", "T_SIMNAO");
		discipoutraserie.put("tamanhoColuna", 1);
		listaColunas.add(discipoutraserie);
		DataMap ref_aluno_ant = new DataMap();
		ref_aluno_ant.put("nomeColuna", "REF_ALUNO_ANT");
		ref_aluno_ant.put("tipoColuna", "T_CODIGO");
		ref_aluno_ant.put("tamanhoColuna", 20);
		listaColunas.add(ref_aluno_ant);
		DataMap sit_aprov = new DataMap();
		sit_aprov.put("nomeColuna", "SIT_APROV");
		sit_aprov.put("tipoColuna", "T_SIMNAO");
		sit_aprov.put("tamanhoColuna", 1);
		listaColunas.add(sit_aprov);
		DataMap cod_cartao = new DataMap();
		cod_cartao.put("nomeColuna", "COD_CARTAO");
		cod_cartao.put("tipoColuna", "T_CODIGO");
		cod_cartao.put("tamanhoColuna", 20);
		listaColunas.add(cod_cartao);
		// T_DATA is given size 23, the same size used for the raw datetime type of
		// STAMP_ATUALIZACAO.
		DataMap dt_ingresso = new DataMap();
		dt_ingresso.put("nomeColuna", "DT_INGRESSO");
		dt_ingresso.put("tipoColuna", "T_DATA");
		dt_ingresso.put("tamanhoColuna", 23);
		listaColunas.add(dt_ingresso);
		// The type here is the plain name varchar rather than a T_ domain name. Only
		// E_MAIL_INTERNO, OBS_ALUNO_FINAN and CLASSIF_ALUNO use it, each with its own size: 100,
		// 3000 and 40.
		DataMap e_mail_interno = new DataMap();
		e_mail_interno.put("nomeColuna", "E_MAIL_INTERNO");
		e_mail_interno.put("tipoColuna", "varchar");
		e_mail_interno.put("tamanhoColuna", 100);
		listaColunas.add(e_mail_interno);
		DataMap num_chamada = new DataMap();
		num_chamada.put("nomeColuna", "NUM_CHAMADA");
		num_chamada.put("tipoColuna", "T_NUMERO");
		num_chamada.put("tamanhoColuna", 10);
		listaColunas.add(num_chamada);
		DataMap curso_ant = new DataMap();
		curso_ant.put("nomeColuna", "CURSO_ANT");
		curso_ant.put("tipoColuna", "T_ALFALARGE");
		curso_ant.put("tamanhoColuna", 100);
		listaColunas.add(curso_ant);
		DataMap unidade_fisica = new DataMap();
		unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
		unidade_fisica.put("tipoColuna", "T_CODIGO");
		unidade_fisica.put("tamanhoColuna", 20);
		listaColunas.add(unidade_fisica);
		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		pessoa.put("tamanhoColuna", 10);
		listaColunas.add(pessoa);
		DataMap outra_faculdade = new DataMap();
		outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
		outra_faculdade.put("tipoColuna", "T_ALFALARGE");
		outra_faculdade.put("tamanhoColuna", 100);
		listaColunas.add(outra_faculdade);
		DataMap cidade_2g = new DataMap();
		cidade_2g.put("nomeColuna", "CIDADE_2G");
		cidade_2g.put("tipoColuna", "T_ALFAMEDIUM");
		cidade_2g.put("tamanhoColuna", 50);
		listaColunas.add(cidade_2g);
		DataMap pais_2g = new DataMap();
		pais_2g.put("nomeColuna", "PAIS_2G");
		pais_2g.put("tipoColuna", "T_ALFAMEDIUM");
		pais_2g.put("tamanhoColuna", 50);
		listaColunas.add(pais_2g);
		DataMap creditos = new DataMap();
		creditos.put("nomeColuna", "CREDITOS");
		creditos.put("tipoColuna", "T_NUMERO_PEQUENO");
		creditos.put("tamanhoColuna", 3);
		listaColunas.add(creditos);
		DataMap obs_aluno_finan = new DataMap();
		obs_aluno_finan.put("nomeColuna", "OBS_ALUNO_FINAN");
		obs_aluno_finan.put("tipoColuna", "varchar");
		// 3000 is the largest size in this list. The next largest is 100.
		obs_aluno_finan.put("tamanhoColuna", 3000);
		listaColunas.add(obs_aluno_finan);
		DataMap representante_turma = new DataMap();
		representante_turma.put("nomeColuna", "REPRESENTANTE_TURMA");
		representante_turma.put("tipoColuna", "T_SIMNAO");
		representante_turma.put("tamanhoColuna", 1);
		listaColunas.add(representante_turma);
		DataMap tipo_aluno = new DataMap();
		tipo_aluno.put("nomeColuna", "TIPO_ALUNO");
		tipo_aluno.put("tipoColuna", "T_ALFAMEDIUM");
		tipo_aluno.put("tamanhoColuna", 50);
		listaColunas.add(tipo_aluno);
		DataMap faculdade_conveniada = new DataMap();
		faculdade_conveniada.put("nomeColuna", "FACULDADE_CONVENIADA");
		faculdade_conveniada.put("tipoColuna", "T_CODIGO");
		faculdade_conveniada.put("tamanhoColuna", 20);
		listaColunas.add(faculdade_conveniada);
		// Only this column uses the raw datetime type instead of a T_ domain name.
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", 23);
		listaColunas.add(stamp_atualizacao);
		DataMap unidade_ensino = new DataMap();
		unidade_ensino.put("nomeColuna", "UNIDADE_ENSINO");
		unidade_ensino.put("tipoColuna", "T_CODIGO");
		unidade_ensino.put("tamanhoColuna", 20);
		listaColunas.add(unidade_ensino);
		DataMap instituicao = new DataMap();
		instituicao.put("nomeColuna", "INSTITUICAO");
		instituicao.put("tipoColuna", "T_CODIGO");
		instituicao.put("tamanhoColuna", 20);
		listaColunas.add(instituicao);
		DataMap classif_aluno = new DataMap();
		classif_aluno.put("nomeColuna", "CLASSIF_ALUNO");
		classif_aluno.put("tipoColuna", "varchar");
		classif_aluno.put("tamanhoColuna", 40);
		listaColunas.add(classif_aluno);
		DataMap dist_aluno_unidade = new DataMap();
		dist_aluno_unidade.put("nomeColuna", "DIST_ALUNO_UNIDADE");
		// T_NUMERO_GRANDE is declared with size 15, compared with 10 for T_NUMERO and 3 for
		// T_NUMERO_PEQUENO.
		dist_aluno_unidade.put("tipoColuna", "T_NUMERO_GRANDE");
		dist_aluno_unidade.put("tamanhoColuna", 15);
		listaColunas.add(dist_aluno_unidade);
		// Last entry, at index 41. A column added after it does not shift the position of any
		// existing entry.
		DataMap nome_social = new DataMap();
		nome_social.put("nomeColuna", "NOME_SOCIAL");
		nome_social.put("tipoColuna", "T_ALFALARGE");
		nome_social.put("tamanhoColuna", 100);
		listaColunas.add(nome_social);
		return listaColunas;
	}
}
